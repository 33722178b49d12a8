// Stand-in for the game's PandaEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class PandaEntity extends AnimalEntity {
}
