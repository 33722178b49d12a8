// Stand-in for the game's SheepEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class SheepEntity extends AnimalEntity {
}
