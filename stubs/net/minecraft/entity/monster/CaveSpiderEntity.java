// Stand-in for the game's CaveSpiderEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class CaveSpiderEntity extends SpiderEntity {
}
