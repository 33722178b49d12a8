/*
 * Registers the mod with Forge Mod Loader and wires up its two runtime pieces: the /nsz command,
 * added to the server's command manager when a server starts, and the spawn-cancelling handler,
 * put on the Forge event bus during initialization. Both receive the same SessionStates instance,
 * so a logging change made through the command shows up in the handler's spawn messages.
 */
package de.qualetro.forge.mod;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

import de.qualetro.forge.mod.rendering.ZoneRenderer;

import net.minecraft.command.ICommandManager;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(modid = NoSpawnZoneMain.MODID, version = NoSpawnZoneMain.VERSION)
public class NoSpawnZoneMain {
	public static final String MODID = "nospawnzone";
	public static final String VERSION = "1.7.10.1.4";
    public static final Logger logger = LogManager.getLogger(MODID);
    
    public static final String MOD_NAME_INGAME = "No Spawn Zone";
    
    private SessionStates states = new SessionStates();
    private NSZCommand command;
    private ZoneRenderer zoneRenderer = new ZoneRenderer();

    @Mod.Instance
    public static NoSpawnZoneMain instance;
    
    public NoSpawnZoneMain() {
    	super();
    	// Built in the constructor so that the command and the handler registered later hold the
    	// one states object.
    	command = new NSZCommand(states);
    }
    
    @Mod.EventHandler
    public void serverStart(FMLServerStartingEvent event)
    {
    	MinecraftServer server = event.getServer();
        ICommandManager commandManager = server.func_71187_D();
        ServerCommandManager manager = (ServerCommandManager)commandManager;
        manager.func_71560_a(command);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
    	MinecraftForge.EVENT_BUS.register(new SpawningEvent(logger, states));
    }
}
