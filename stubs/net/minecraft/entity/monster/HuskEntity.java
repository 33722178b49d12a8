// Stand-in for the game's HuskEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class HuskEntity extends ZombieEntity {
}
