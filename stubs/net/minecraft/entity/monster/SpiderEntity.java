// Stand-in for the game's SpiderEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class SpiderEntity extends MonsterEntity {
}
