// Stand-in for the game's MagmaCubeEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class MagmaCubeEntity extends SlimeEntity {
}
