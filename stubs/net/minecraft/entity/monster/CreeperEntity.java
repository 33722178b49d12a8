// Stand-in for the game's CreeperEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class CreeperEntity extends MonsterEntity {
}
