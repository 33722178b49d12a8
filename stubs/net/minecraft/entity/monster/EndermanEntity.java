// Stand-in for the game's EndermanEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class EndermanEntity extends MonsterEntity {
}
