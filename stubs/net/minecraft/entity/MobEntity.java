// Stand-in for the game's MobEntity (Minecraft 1.15.2).
package net.minecraft.entity;

public class MobEntity extends LivingEntity {
}
