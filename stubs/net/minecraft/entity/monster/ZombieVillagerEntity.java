// Stand-in for the game's ZombieVillagerEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class ZombieVillagerEntity extends ZombieEntity {
}
