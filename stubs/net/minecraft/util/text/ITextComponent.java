// Stand-in for the game's ITextComponent (Minecraft 1.15.2).
package net.minecraft.util.text;

import com.mojang.brigadier.Message;

public interface ITextComponent extends Message {
}
