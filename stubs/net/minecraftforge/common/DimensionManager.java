// Stand-in for Forge's DimensionManager (1.15.2).
package net.minecraftforge.common;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

public class DimensionManager {
	public static ServerWorld getWorld(MinecraftServer server, DimensionType dim, boolean resetUnloadDelay, boolean forceLoad) {
		// Both flags are ignored and the world is always created, while Forge returns null for an
		// unloaded dimension unless forceLoad is set.
		return server.func_71218_a(dim);
	}
}
