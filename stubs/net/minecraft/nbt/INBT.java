// Stand-in for the game's INBT (Minecraft 1.15.2): a tag, with the game's type ids.
package net.minecraft.nbt;

import java.io.Serializable;

public interface INBT extends Serializable {
	byte func_74732_a();
}
