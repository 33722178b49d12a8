// Stand-in for the game's TextComponentUtils (Minecraft 1.15.2).
package net.minecraft.util.text;

import com.mojang.brigadier.Message;

public class TextComponentUtils {
	public static ITextComponent func_202465_a(Message message) {
		return new StringTextComponent(message.getString());
	}
}
