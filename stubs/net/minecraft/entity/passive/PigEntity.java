// Stand-in for the game's PigEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class PigEntity extends AnimalEntity {
}
