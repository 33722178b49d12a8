// Stand-in for the game's EvokerEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class EvokerEntity extends MonsterEntity {
}
