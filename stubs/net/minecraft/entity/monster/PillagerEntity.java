// Stand-in for the game's PillagerEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class PillagerEntity extends MonsterEntity {
}
