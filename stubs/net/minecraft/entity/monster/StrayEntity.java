// Stand-in for the game's StrayEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class StrayEntity extends MonsterEntity {
}
