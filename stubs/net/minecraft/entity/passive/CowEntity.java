// Stand-in for the game's CowEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class CowEntity extends AnimalEntity {
}
