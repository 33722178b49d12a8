// Stand-in for the game's PolarBearEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class PolarBearEntity extends AnimalEntity {
}
