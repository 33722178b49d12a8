// Stand-in for the game's AnimalEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive;

import net.minecraft.entity.MobEntity;

public class AnimalEntity extends MobEntity {
}
