// Stand-in for the game's SkeletonEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class SkeletonEntity extends MonsterEntity {
}
