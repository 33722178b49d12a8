// Stand-in for the game's StringNBT (Minecraft 1.15.2).
package net.minecraft.nbt;

public class StringNBT implements INBT {
	final String value;

	StringNBT(String value) {
		this.value = value;
	}

	@Override
	public byte func_74732_a() {
		return 8;
	}
}
