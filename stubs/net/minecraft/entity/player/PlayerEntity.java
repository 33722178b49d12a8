// Stand-in for the game's PlayerEntity (Minecraft 1.15.2).
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;

public class PlayerEntity extends LivingEntity {
}
