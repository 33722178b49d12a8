// Stand-in for the game's BeeEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class BeeEntity extends AnimalEntity {
}
