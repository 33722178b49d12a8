// Stand-in for the game's ZombieEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class ZombieEntity extends MonsterEntity {
}
