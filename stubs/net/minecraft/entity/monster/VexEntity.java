// Stand-in for the game's VexEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class VexEntity extends MonsterEntity {
}
