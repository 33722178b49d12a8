// Stand-in for the game's FlyingEntity (Minecraft 1.15.2).
package net.minecraft.entity;

public class FlyingEntity extends MobEntity {
}
