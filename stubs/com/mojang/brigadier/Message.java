// Stand-in for brigadier's Message: a text.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
