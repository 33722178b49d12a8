// Stand-in for the game's GuardianEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class GuardianEntity extends MonsterEntity {
}
