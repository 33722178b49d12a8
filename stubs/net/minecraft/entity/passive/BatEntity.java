// Stand-in for the game's BatEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class BatEntity extends AmbientEntity {
}
