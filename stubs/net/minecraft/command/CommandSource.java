// Stand-in for the game's CommandSource (Minecraft 1.15.2): who runs a command, on which server,
// with which permission level. What the command sends is printed, a line each.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {
	private final Entity entity;
	private final MinecraftServer server;
	private final int permissionLevel;

	/**
	 * The entity is null for the console.
	 */
	public CommandSource(Entity entity, MinecraftServer server, int permissionLevel) {
		this.entity = entity;
		this.server = server;
		this.permissionLevel = permissionLevel;
	}

	public boolean func_197034_c(int level) {
		return permissionLevel >= level;
	}

	public Entity func_197022_f() {
		return entity;
	}

	public MinecraftServer func_197028_i() {
		return server;
	}

	public void func_197030_a(ITextComponent message, boolean allowLogging) {
		System.out.println(message.getString());
	}

	public void func_197021_a(ITextComponent message) {
		System.out.println(message.getString());
	}
}
