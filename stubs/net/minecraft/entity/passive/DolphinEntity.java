// Stand-in for the game's DolphinEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

import net.minecraft.entity.MobEntity;

public class DolphinEntity extends MobEntity {
}
