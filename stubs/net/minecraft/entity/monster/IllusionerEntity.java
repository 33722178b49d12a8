// Stand-in for the game's IllusionerEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class IllusionerEntity extends MonsterEntity {
}
