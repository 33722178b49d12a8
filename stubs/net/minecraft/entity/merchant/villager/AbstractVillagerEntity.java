// Stand-in for the game's AbstractVillagerEntity (Minecraft 1.15.2).
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.MobEntity;

public class AbstractVillagerEntity extends MobEntity {
}
