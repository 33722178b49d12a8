// Stand-in for the game's World (Minecraft 1.15.2): a client world when remote, else a server's.
package net.minecraft.world;

import net.minecraft.server.MinecraftServer;

public class World {
	public final boolean field_72995_K;

	public World(boolean isRemote) {
		field_72995_K = isRemote;
	}

	/**
	 * A client world has no server.
	 */
	public MinecraftServer func_73046_m() {
		return null;
	}
}
