// Stand-in for the game's GolemEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

import net.minecraft.entity.MobEntity;

public class GolemEntity extends MobEntity {
}
