// Stand-in for the game's AbstractHorseEntity (Minecraft 1.15.2).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.passive.AnimalEntity;

public class AbstractHorseEntity extends AnimalEntity {
}
