// Stand-in for the game's CatEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class CatEntity extends AnimalEntity {
}
