/*
 * Builds the /nsz command tree and its handlers, which read and change the NSZSavedData taken from
 * the world for DimensionType.field_223227_a_. register hangs the list, listids, create, delete
 * and enable literals under one root with a requires check. Each literal ends in a static handler
 * that reports back through sendMessage or sendErrorMessage. Handlers that change data call
 * func_76185_a on the saved data after the change. Every handler returns 0, whether it succeeded
 * or not.
 */
package de.qualetro.forge.mod.nsz.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import de.qualetro.forge.mod.nsz.entities.Entities;
import de.qualetro.forge.mod.nsz.storage.Dimension;
import de.qualetro.forge.mod.nsz.storage.NSZSavedData;
import de.qualetro.forge.mod.nsz.storage.Zone;
import de.qualetro.forge.mod.nsz.storage.ZoneList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.DimensionArgument;
import net.minecraft.command.arguments.Vec3Argument;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentUtils;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.DimensionManager;

public class NSZCommand {
	/**
	 * Register of all /nsz commands
	 * @param dispatcher
	 */
	public static void register(CommandDispatcher<CommandSource> dispatcher) {
		// The requires check sits on the root literal, so it guards every subcommand below it.
		LiteralArgumentBuilder<CommandSource> builder = Commands.func_197057_a("nsz").requires((source) -> {
			return source.func_197034_c(1);
		});
		
		// List all spawn protection zones
		builder.then(Commands.func_197057_a("list").executes((command) -> {
			return listZones(command.getSource());
		}));
		
		// List all available ids
		builder.then(Commands.func_197057_a("listids").executes((command) -> {
			return listIds(command.getSource());
		}));
		
		// Create new spawn protection zone
		builder.then(Commands.func_197057_a("create").then(
				Commands.func_197056_a("ID", StringArgumentType.string()).then(Commands.func_197056_a("dimension", DimensionArgument.func_212595_a()).then(
						Commands.func_197056_a("location_from", Vec3Argument.func_197301_a()).then(Commands.func_197056_a("location_to", Vec3Argument.func_197301_a()).executes(command -> {
						// Without the optional list, a null excluded list is passed. An example
						// command is /nsz create farm minecraft:overworld 0 60 0 10 70 10. The
						// list form must be quoted, e.g. "{1,2}", because braces and commas are
						// not allowed in an unquoted Brigadier string.
						return createZone(command.getSource(), DimensionArgument.func_212592_a(command, "dimension"), StringArgumentType.getString(command, "ID"), Vec3Argument.func_197300_a(command, "location_from"), Vec3Argument.func_197300_a(command, "location_to"), null);
					}).then(Commands.func_197056_a("excludedList", StringArgumentType.string()).executes(command -> {
						return createZone(command.getSource(), DimensionArgument.func_212592_a(command, "dimension"), StringArgumentType.getString(command, "ID"), Vec3Argument.func_197300_a(command, "location_from"), Vec3Argument.func_197300_a(command, "location_to"), StringArgumentType.getString(command, "excludedList"));
					})))))));

		// Delete spawn protection zone
		builder.then(
				Commands.func_197057_a("delete").then(Commands.func_197056_a("ID", StringArgumentType.string()).then(Commands.func_197056_a("dimension", DimensionArgument.func_212595_a()).executes(command -> {
					// Deletion needs the dimension, because ids are only unique within one
					// dimension.
					return deleteZone(command.getSource(), DimensionArgument.func_212592_a(command, "dimension"), StringArgumentType.getString(command, "ID"));
			}))));
		
		// Enable/Disable spawn protection
		builder.then(
				Commands.func_197057_a("enable").then(Commands.func_197056_a("isEnabled", BoolArgumentType.bool()).executes(command -> {
				// Unlike the list commands, this handler sends its reply to any source, not only
				// to players.
				return setEnabled(command.getSource(), BoolArgumentType.getBool(command, "isEnabled"));
		})));

		dispatcher.register(builder);
	}
	
	private static int listIds(CommandSource source) {
		// When func_197022_f does not give a PlayerEntity, for example from the server console,
		// nothing is sent and 0 is returned.
		if (source.func_197022_f() instanceof PlayerEntity) {
			sendMessage(source, Entities.getIdListAsString());
		}
		return 0;
	}
	
	private static int listZones(CommandSource source) {		
		if (source.func_197022_f() instanceof PlayerEntity) {
			NSZSavedData worldData = getWorldData(source);
			if(worldData.getDimensionZonesMap() == null || worldData.getDimensionZonesMap().size() == 0) {
				sendMessage(source, "No saved zones found");
				return 0;
			}
			
			sendMessage(source, "Zones:");
			for(Dimension dimension : worldData.getDimensionZonesMap().keySet()) {
				// Each ZoneList is iterated directly; every zone is printed with its dimension key
				// in front.
				for(Zone zone : worldData.getDimensionZonesMap().get(dimension)) {
					sendMessage(source, dimension.getKey() + " - " + zone.toString());
				}	
			}
		}
		return 0;
	}
	
	/**
	 * Asking for the state already in force only sends a message; the saved data is left
	 * unchanged.
	 */
	private static int setEnabled(CommandSource source, boolean enabled) {
		NSZSavedData worldData = getWorldData(source);
		if(enabled) {
			if(worldData.isEnabled()) {
				sendMessage(source, "No Spawn Zone is already enabled");
				return 0;
			}
		} else if(!worldData.isEnabled()) {
			sendMessage(source, "No Spawn Zone is already disabled");
			return 0;
		}
		
		worldData.setEnabled(enabled);
		worldData.func_76185_a();
		sendMessage(source, "No Spawn Zone " + (enabled ? "enabled" : "disabled"));

		return 0;
	}
	
	/**
	 * Validates the dimension, the id and the optional excluded list before anything is stored.
	 * Any failure ends the command with an error and nothing saved.
	 */
	private static int createZone(CommandSource source, DimensionType dimensionType, String id, Vec3d from, Vec3d to, String excludedListAsString) {
		NSZSavedData worldData = getWorldData(source);
		
		Dimension dimension = Dimension.getDimensionOfType(dimensionType);
		if(dimension == null) {
			sendErrorMessage(source, "Invalid dimension type " + dimensionType);
			return 0;
		}
						
		// Duplicate ids are refused only within one dimension; the same id may exist in another
		// dimension.
		if (worldData.getDimensionZonesMap().get(dimension) != null && worldData.getDimensionZonesMap().get(dimension).contains(id)) {
			sendErrorMessage(source, "Id " + id + " already exists!");
			return 0;
		}
		
		List<Integer> excludedList = null;
		if(excludedListAsString != null) {
			// Expected format: {id1,id2,...}
			if((!excludedListAsString.startsWith("{") || !excludedListAsString.endsWith("}")) || excludedListAsString.length() < 3) {
				sendErrorMessage(source, "Invalid excluding list: " + excludedListAsString);
				return 0;
			}
			
			// Example: "{3,7}" becomes "{3,7", then "3,7", then ["3", "7"]. Trailing empty parts
			// are dropped by split, so "{3,7,}" is accepted, and "{,}" yields no ids and leaves
			// the list null.
			String[] ids = excludedListAsString.substring(0, excludedListAsString.length() - 1).substring(1).split(",");
			
			for(String idAsString : ids) {
				// The short-circuit means parseInt runs only on strings that isInteger accepted.
				// "{3,,7}" fails here on its empty part.
				if(!isInteger(idAsString) || !Entities.isValidId(Integer.parseInt(idAsString))) {
					sendErrorMessage(source, idAsString + " is not a valid id");
					return 0;
				}
				
				if(excludedList == null) {
					excludedList = new ArrayList<>(); 
				}
				excludedList.add(Integer.parseInt(idAsString));
			}
		}
		
		// Each coordinate gives the block it lies in: 5.9 becomes 5 and -3.7 becomes -4.
		int x_From = (int) Math.floor(from.field_72450_a), y_From = (int) Math.floor(from.field_72448_b), z_From = (int) Math.floor(from.field_72449_c);
		int x_To = (int) Math.floor(to.field_72450_a), y_To = (int) Math.floor(to.field_72448_b), z_To = (int) Math.floor(to.field_72449_c);
		// Swapping each axis so from is never greater than to keeps the range test in
		// SpawningEvent valid. Example: from (10, 70, -5) and to (0, 60, 5) are stored as (0, 60,
		// -5) to (10, 70, 5).
		if (x_From > x_To) {
			int tempTo = x_To;
			x_To = x_From;
			x_From = tempTo;
		}

		if (y_From > y_To) {
			int tempTo = y_To;
			y_To = y_From;
			y_From = tempTo;
		}

		if (z_From > z_To) {
			int tempTo = z_To;
			z_To = z_From;
			z_From = tempTo;
		}
		
		// The first zone of a dimension creates that dimension's list.
		if(worldData.getDimensionZonesMap().get(dimension) == null) {
			worldData.getDimensionZonesMap().put(dimension, new ZoneList());
		}
				
		worldData.getDimensionZonesMap().get(dimension).addZoneCoordinates(id, x_From, y_From, z_From, x_To, y_To, z_To, excludedList);
		worldData.func_76185_a();
		
		sendMessage(source, "Saved id " + id);

		return 0;
	}
	
	/**
	 * The dimension is checked before the saved data is fetched, and removal touches only the zone
	 * list of that dimension.
	 */
	private static int deleteZone(CommandSource source, DimensionType dimensionType, String id) {
		Dimension dimension = Dimension.getDimensionOfType(dimensionType);
		if(dimension == null) {
			sendErrorMessage(source, "Invalid dimension type " + dimensionType);
			return 0;
		}
		
		NSZSavedData worldData = getWorldData(source);
				
		if (worldData.getDimensionZonesMap().get(dimension) != null && worldData.getDimensionZonesMap().get(dimension).contains(id)) {
			worldData.getDimensionZonesMap().get(dimension).remove(id);
			worldData.func_76185_a();
			
			sendMessage(source, "Deleted id " + id);
			return 0;
		}
		
		sendErrorMessage(source, "Id " + id + " not found!");
		return 0;
	}
	
	/**
	 * Send a message to client
	 * @param source
	 * @param message
	 */
	private static void sendMessage(CommandSource source, String message) {
		source.func_197030_a(TextComponentUtils.func_202465_a(new LiteralMessage(message)), false);
	}
	
	/**
	 * Send an error message to client
	 * @param source
	 * @param message
	 */
	private static void sendErrorMessage(CommandSource source, String message) {
		source.func_197021_a(TextComponentUtils.func_202465_a(new LiteralMessage(message)));
	}
	
	/**
	 * Get the saved data of the overworld
	 * @param source
	 * @return worldData
	 */
	private static NSZSavedData getWorldData(CommandSource source) {
		// Always uses the world for DimensionType.field_223227_a_, whatever dimension the sender
		// is in, so all zones come from one store, the one SpawningEvent reads.
		ServerWorld world = DimensionManager.getWorld(source.func_197028_i(), DimensionType.field_223227_a_, false, false);
		return NSZSavedData.get(world);
	}
	
	/**
	 * Check if string is an integer
	 * @param str
	 * @return isInteger
	 */
	private static boolean isInteger(String str) {
		try {
			Integer.parseInt(str);
		} catch(NumberFormatException nfe) {
			return false;
		}
		
		return true;
	}
}
