// Stand-in for the game's BlazeEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class BlazeEntity extends MonsterEntity {
}
