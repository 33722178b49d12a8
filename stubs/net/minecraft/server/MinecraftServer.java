// Stand-in for the game's MinecraftServer (Minecraft 1.15.2): a world folder, a ServerWorld for
// each dimension and the command dispatcher. It saves every world's data when it stops.
package net.minecraft.server;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.command.Commands;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;

public class MinecraftServer {
	private final File folder;
	private final Map<DimensionType, ServerWorld> worlds = new HashMap<>();
	private final Commands commands = new Commands();

	public MinecraftServer(File folder) {
		this.folder = folder;
	}

	public ServerWorld func_71218_a(DimensionType dimensionType) {
		return worlds.computeIfAbsent(dimensionType, type -> new ServerWorld(this, new File(type.func_212679_a(folder), "data")));
	}

	public Commands func_195571_aL() {
		return commands;
	}

	public void func_71260_j() throws IOException {
		for (ServerWorld world : worlds.values()) {
			world.func_217481_x().save();
		}
	}
}
