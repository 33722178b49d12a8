// Stand-in for the game's EndermiteEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class EndermiteEntity extends MonsterEntity {
}
