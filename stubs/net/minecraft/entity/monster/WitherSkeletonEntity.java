// Stand-in for the game's WitherSkeletonEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class WitherSkeletonEntity extends MonsterEntity {
}
