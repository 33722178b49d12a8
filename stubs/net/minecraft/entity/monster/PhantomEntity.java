// Stand-in for the game's PhantomEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

import net.minecraft.entity.FlyingEntity;

public class PhantomEntity extends FlyingEntity {
}
