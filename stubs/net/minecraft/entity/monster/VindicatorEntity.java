// Stand-in for the game's VindicatorEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class VindicatorEntity extends MonsterEntity {
}
