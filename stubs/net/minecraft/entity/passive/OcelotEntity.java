// Stand-in for the game's OcelotEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class OcelotEntity extends AnimalEntity {
}
