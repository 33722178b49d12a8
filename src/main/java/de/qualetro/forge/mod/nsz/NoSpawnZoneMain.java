/*
 * Entry point of the mod. The constructor puts this object and a SpawningEvent, which gets the
 * shared logger and SessionStates, on the Forge event bus. When the server starts, the /nsz
 * commands are registered with its command dispatcher.
 */
package de.qualetro.forge.mod.nsz;

import de.qualetro.forge.mod.nsz.commands.NSZCommand;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * No Spawn Zone main mod file
 */
@Mod(NoSpawnZoneMain.MODID)
public class NoSpawnZoneMain {
	public static final String MODID = "nospawnzone";
	public static final String VERSION = "forge-mc1.15.2-1.5.1";
	public static final String MOD_NAME_INGAME = "No Spawn Zone";
	private static final Logger LOGGER = LogManager.getLogger();
	
	/**
	 * Handed to SpawningEvent, which reads only its logging flag; the commands never receive it.
	 */
	private SessionStates states = new SessionStates();
	
	public NoSpawnZoneMain() {
		// Register the event handlers
		MinecraftForge.EVENT_BUS.register(this);
		MinecraftForge.EVENT_BUS.register(new SpawningEvent(LOGGER, states));
	}
	
	@SubscribeEvent
	public void onServerStarting(FMLServerStartingEvent event) {
		NSZCommand.register(event.getCommandDispatcher());
	}
}
