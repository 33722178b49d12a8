// Stand-in for the game's IntNBT (Minecraft 1.15.2).
package net.minecraft.nbt;

public class IntNBT implements INBT {
	final int value;

	IntNBT(int value) {
		this.value = value;
	}

	@Override
	public byte func_74732_a() {
		return 3;
	}
}
