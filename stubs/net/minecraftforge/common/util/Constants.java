// Stand-in for Forge's Constants (1.15.2): the type ids of the NBT tags.
package net.minecraftforge.common.util;

public class Constants {
	public static class NBT {
		public static final int TAG_COMPOUND = 10;
	}
}
