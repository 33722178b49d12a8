// Stand-in for the game's FoxEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class FoxEntity extends AnimalEntity {
}
