// Stand-in for the game's IronGolemEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class IronGolemEntity extends GolemEntity {
}
