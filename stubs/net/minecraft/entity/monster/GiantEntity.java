// Stand-in for the game's GiantEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class GiantEntity extends MonsterEntity {
}
