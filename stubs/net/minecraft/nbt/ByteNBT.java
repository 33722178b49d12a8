// Stand-in for the game's ByteNBT (Minecraft 1.15.2).
package net.minecraft.nbt;

public class ByteNBT implements INBT {
	final byte value;

	ByteNBT(byte value) {
		this.value = value;
	}

	@Override
	public byte func_74732_a() {
		return 1;
	}
}
