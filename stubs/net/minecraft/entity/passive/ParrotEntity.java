// Stand-in for the game's ParrotEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class ParrotEntity extends AnimalEntity {
}
