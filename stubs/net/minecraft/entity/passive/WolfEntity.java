// Stand-in for the game's WolfEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class WolfEntity extends AnimalEntity {
}
