// Stand-in for the game's ElderGuardianEntity (Minecraft 1.15.2).
package net.minecraft.entity.monster;

public class ElderGuardianEntity extends GuardianEntity {
}
