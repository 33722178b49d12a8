// Stand-in for the game's SilverfishEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class SilverfishEntity extends MonsterEntity {
}
