// Stand-in for the game's DrownedEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class DrownedEntity extends ZombieEntity {
}
