// Stand-in for the game's TurtleEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class TurtleEntity extends AnimalEntity {
}
