// Stand-in for the game's ZombiePigmanEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class ZombiePigmanEntity extends ZombieEntity {
}
