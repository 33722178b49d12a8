// Stand-in for the game's LivingEntity (Minecraft 1.15.2).
package net.minecraft.entity;

public class LivingEntity extends Entity {
}
