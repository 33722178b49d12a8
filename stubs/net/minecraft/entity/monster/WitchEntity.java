// Stand-in for the game's WitchEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class WitchEntity extends MonsterEntity {
}
