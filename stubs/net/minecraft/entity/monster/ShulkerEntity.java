// Stand-in for the game's ShulkerEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

import net.minecraft.entity.passive.GolemEntity;

public class ShulkerEntity extends GolemEntity {
}
