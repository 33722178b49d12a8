// Stand-in for the game's SlimeEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

import net.minecraft.entity.MobEntity;

public class SlimeEntity extends MobEntity {
}
