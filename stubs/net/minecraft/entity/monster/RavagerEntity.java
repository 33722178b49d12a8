// Stand-in for the game's RavagerEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class RavagerEntity extends MonsterEntity {
}
