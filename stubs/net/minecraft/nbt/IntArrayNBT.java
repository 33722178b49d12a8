// Stand-in for the game's IntArrayNBT (Minecraft 1.15.2).
package net.minecraft.nbt;

public class IntArrayNBT implements INBT {
	final int[] value;

	IntArrayNBT(int[] value) {
		this.value = value;
	}

	@Override
	public byte func_74732_a() {
		return 11;
	}
}
