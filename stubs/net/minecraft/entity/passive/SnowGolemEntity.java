// Stand-in for the game's SnowGolemEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class SnowGolemEntity extends GolemEntity {
}
