// Stand-in for the game's RabbitEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

public class RabbitEntity extends AnimalEntity {
}
