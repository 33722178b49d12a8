// Stand-in for the game's GhastEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

import net.minecraft.entity.FlyingEntity;

public class GhastEntity extends FlyingEntity {
}
