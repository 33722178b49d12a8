// Stand-in for the game's MooshroomEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class MooshroomEntity extends CowEntity {
}
