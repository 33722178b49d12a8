/*
 * Implements the /nsz chat command that players use to manage no-spawn zones stored in the
 * overworld's saved data. func_71515_b checks the sender and the first argument, maps that
 * argument to a CommandType through getCommandType, strips it with removeFirstArg, and then
 * branches per command on the remaining arguments. Zone edits go through the ListIds held by
 * CustomWorldSavedData: each edit stores the list back, flags the data for saving and sets the
 * list's changed flag, which SpawningEvent reads to drop its cached answers. The logging switch
 * lives in the SessionStates passed in at construction, which is shared with that handler.
 */
package de.qualetro.forge.mod;

import de.qualetro.forge.mod.entity.Entities;
import de.qualetro.forge.mod.tileentities.ListIds;
import de.qualetro.forge.mod.tileentities.SavedId;
import de.qualetro.forge.mod.worldsaveddata.CustomWorldSavedData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;

public class NSZCommand extends CommandBase {

	/**
	 * Shown whenever a subcommand gets the wrong number of arguments; the ids in the braces list
	 * name entities that are still allowed to spawn inside the zone.
	 */
	private static final String USAGE_TEXT = "Usage: \n/nsz <create | delete | list | listids | enable | disable | logging>\n"
			+ "/nsz create id x_from y_from z_from x_to y_to z_to [list of excluded entities, e.q. {101,102,200}]\n"
			+ "/nsz delete id\n"
			+ "/nsz logging <true | false>";

	private static final String SAVED_COMPOUND_TAG = "NoSpawnZone_SavedIds"; 

	private enum CommandType {
		INVALID, CREATE, LIST, LIST_IDS, DELETE, ENABLE, DISABLE, SHOW, LOGGING
	}
	
	/**
	 * The same object SpawningEvent receives from NoSpawnZoneMain; only the logging subcommand
	 * writes to it.
	 */
	private SessionStates states;

	public NSZCommand(SessionStates states) {
		super();
		this.states = states;
	}

	@Override
	public String func_71517_b() {
		return "nsz";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return NoSpawnZoneMain.MOD_NAME_INGAME + "\n" + USAGE_TEXT;
	}
	
	private String getUsage() {
		return func_71518_a(null);
	}

	@Override
	public void func_71515_b(ICommandSender sender, String[] args) throws CommandException {

		// Only players are handled, because the world is taken from the player's entity; any other
		// sender gets no reply at all.
		if (sender instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) sender;

			World world = player.field_70170_p;

			if (args == null || args.length == 0) {
				sender.func_145747_a(new ChatComponentText(getUsage()));
				return;
			}

			CommandType commandType = getCommandType(args);
			if (commandType == CommandType.INVALID) {
				sender.func_145747_a(new ChatComponentText("Invalid command - " + args[0]));
				return;
			}
			
			ListIds savedIds = null;
			boolean debug = false;
			
			// args holds at least one entry at this point, so the shortened array has length zero
			// or more, and every branch below indexes from the subcommand's first parameter.
			args = removeFirstArg(args);

			// Only a world whose provider's func_80007_l string equals overworld, ignoring case,
			// is accepted; commands sent from any other world stop here with an error.
			if (!world.field_73011_w.func_80007_l().equalsIgnoreCase("overworld")) {
				sender.func_145747_a(new ChatComponentText("Error: Cannot get world overworld!"));
				return;
			}

			// When the saved data holds no list yet, an empty ListIds stands in, so list, show and
			// delete report nothing found, while create stores this new list into the data.
			CustomWorldSavedData worldData = CustomWorldSavedData.get(world);
			if (worldData.getSavedIds() != null) {
				savedIds = worldData.getSavedIds();
			} else {
				savedIds = new ListIds();
			}

			// list and listids take no parameters; any extra word is rejected, and the reply names
			// the first one.
			if (commandType == CommandType.LIST) {
				if (args.length > 0) {
					sender.func_145747_a(new ChatComponentText("Invalid parameter - " + args[0]));
					return;
				}
				
				List<SavedId> idList = savedIds.getList();
				if (idList.size() == 0) {
					sender.func_145747_a(new ChatComponentText("No saved ids found"));
				} else {
					sender.func_145747_a(new ChatComponentText("Saved ids:"));
					for (SavedId currentId : idList) {
						sender.func_145747_a(new ChatComponentText(currentId.toString()));
					}
				}
				return;
			} else if (commandType == CommandType.LIST_IDS) {
				if (args.length > 0) {
					sender.func_145747_a(new ChatComponentText("Invalid parameter - " + args[0]));
					return;
				}

				sender.func_145747_a(new ChatComponentText("Entity Ids:" + Entities.getIdListAsString()));
				return;
			} else if (commandType == CommandType.LOGGING) {
				// Exactly one parameter, matched as true or false in any letter case;
				// Boolean.parseBoolean also ignores case, so TRUE turns logging on. No
				// confirmation message is sent.
				if (args.length != 1) {
					sender.func_145747_a(new ChatComponentText(getUsage()));
				} else if (!isBoolean(args[0])) {
					sender.func_145747_a(new ChatComponentText("Invalid parameter - " + args[0]));
				} else {
					states.setLogging(Boolean.parseBoolean(args[0]));
				}
				
				return;
			} else if (commandType == CommandType.SHOW) {
				// show toggles the rendered flag of one zone on its SavedId; unlike the other
				// edits, it neither flags the data for saving nor sets the list's changed flag.
				if (args.length == 0) {
					sender.func_145747_a(new ChatComponentText(getUsage()));
					return;
				} else if (args.length > 1) {
					sender.func_145747_a(new ChatComponentText("Invalid parameter - " + args[1]));
					return;
				}
				
				if (!savedIds.contains(args[0])) {
					sender.func_145747_a(new ChatComponentText("Id " + args[0] + " not found"));
					return;
				} else {
					SavedId savedId = savedIds.getCoordinates(args[0]);
					savedId.setRendered(!savedId.isRendered());
					if (savedId.isRendered()) {
						sender.func_145747_a(new ChatComponentText("Show id " + args[0]));
					} else {
						sender.func_145747_a(new ChatComponentText("Hide id " + args[0]));
					}
				}
				return;
			} else if (commandType == CommandType.ENABLE || commandType == CommandType.DISABLE) {
				if (args.length > 0) {
					sender.func_145747_a(new ChatComponentText("Invalid parameter - " + args[0]));
					return;
				}

				// Asking for the state that is already in place only reports it; otherwise the
				// flag is written and the data is flagged for saving.
				if (commandType == CommandType.ENABLE) {
					if (worldData.isEnabled()) {
						sender.func_145747_a(new ChatComponentText(NoSpawnZoneMain.MOD_NAME_INGAME + " is already enabled"));
						return;
					}
				} else {
					if (!worldData.isEnabled()) {
						sender.func_145747_a(new ChatComponentText(NoSpawnZoneMain.MOD_NAME_INGAME + " is already disabled"));
						return;
					}
				}

				worldData.setEnabled(commandType == CommandType.ENABLE);
				worldData.func_76185_a();
				sender.func_145747_a(new ChatComponentText(NoSpawnZoneMain.MOD_NAME_INGAME + " " + (commandType == CommandType.ENABLE ? "enabled" : "disabled")));
				return;
			} else if (commandType == CommandType.DELETE) {
				// delete takes exactly the zone id.
				if (args.length != 1) {
					sender.func_145747_a(new ChatComponentText(getUsage()));
					return;
				}

				if (!savedIds.contains(args[0])) {
					sender.func_145747_a(new ChatComponentText("Id " + args[0] + " not found"));
					return;
				}

				NBTTagCompound idList = new NBTTagCompound();

				savedIds.remove(args[0]);
				savedIds.func_145841_b(idList);
				worldData.setSavedIds(savedIds);

				worldData.func_76185_a();
				// Setting the changed flag makes SpawningEvent clear its per-zone cache on its
				// next check, so answers cached for the removed zone are not reused.
				savedIds.setChanged(true);
				sender.func_145747_a(new ChatComponentText("Deleted id " + args[0]));
				return;
			} else if (commandType == CommandType.CREATE) {
				// create expects an id, six coordinates and an optional exclusion list, so seven
				// or eight arguments; the checks run in order and only the first failure is
				// reported.
				if (args.length < 7 || args.length > 8) {
					sender.func_145747_a(new ChatComponentText(getUsage()));
				} else if (savedIds.contains(args[0])) {
					sender.func_145747_a(new ChatComponentText("Id " + args[0] + " already exists!"));
				} else if (!isInteger(args[1])) {
					sender.func_145747_a(new ChatComponentText("Invalid coordinate: " + args[1]));
				} else if (!isInteger(args[2])) {
					sender.func_145747_a(new ChatComponentText("Invalid coordinate: " + args[2]));
				} else if (!isInteger(args[3])) {
					sender.func_145747_a(new ChatComponentText("Invalid coordinate: " + args[3]));
				} else if (!isInteger(args[4])) {
					sender.func_145747_a(new ChatComponentText("Invalid coordinate: " + args[4]));
				} else if (!isInteger(args[5])) {
					sender.func_145747_a(new ChatComponentText("Invalid coordinate: " + args[5]));
				} else if (!isInteger(args[6])) {
					sender.func_145747_a(new ChatComponentText("Invalid coordinate: " + args[6]));
				} else {
					List<Integer> excludedList = null;
					if (args.length == 8) {
						// The list must be wrapped in braces with at least one character inside,
						// so {} is rejected.
						if (!args[7].startsWith("{") || !args[7].endsWith("}") || args[7].length() < 3) {
							sender.func_145747_a(new ChatComponentText("Invalid excluding list: " + args[7]));
							return;
						}
						
						// strip the surrounding braces
						String ids[] = args[7].substring(0, args[7].length() - 1).substring(1).split(",");
						// Each element must parse as an integer and pass Entities.isValidId, and
						// the first bad one aborts with nothing saved. For {101,102} the list
						// becomes [101, 102]; {101,} also gives [101], because String.split drops
						// trailing empty strings, while {,101} fails on the empty first element.
						for (String idAsString : ids) {
							if (isInteger(idAsString) && Entities.isValidId(Integer.parseInt(idAsString))) {
								if (excludedList == null)
									excludedList = new ArrayList<Integer>();
								excludedList.add(Integer.parseInt(idAsString));
							} else {
								sender.func_145747_a(new ChatComponentText(idAsString + " is not a valid id"));
								return;
							}
						}
					}
					
					int x_From = Integer.parseInt(args[1]);
					int y_From = Integer.parseInt(args[2]);
					int z_From = Integer.parseInt(args[3]);
					int x_To = Integer.parseInt(args[4]);
					int y_To = Integer.parseInt(args[5]);
					int z_To = Integer.parseInt(args[6]);

					// Each axis is ordered so that the stored from corner holds the minimum: for
					// 10 60 -5 0 70 5, x becomes 0..10 while y and z keep their order, giving from
					// (0,60,-5) and to (10,70,5).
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
					
					NBTTagCompound idList = new NBTTagCompound();

					// excludedList stays null when no list was given; SpawningEvent treats a null
					// list as excluding nothing.
					savedIds.addCoordinates(args[0], x_From, y_From, z_From, x_To, y_To, z_To, excludedList);
					savedIds.func_145841_b(idList);
					worldData.setSavedIds(savedIds);

					worldData.func_76185_a();
					savedIds.setChanged(true);
					sender.func_145747_a(new ChatComponentText("Saved id " + args[0]));
				}
			}
		}
	}
	
	/**
	 * Accepts whatever Integer.parseInt accepts, so a signed value such as -5 passes, while
	 * decimals and values beyond the int range fail.
	 */
	private boolean isInteger(String str) {
		try {
			Integer.parseInt(str);
			return true;
		}
		catch (NumberFormatException ex) {
			return false;
		}
	}
	
	private boolean isBoolean(String str) {
		if (str.toLowerCase().equals("true") || str.toLowerCase().equals("false")) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Counts the leading arguments that parse as integers and stops at the first one that does
	 * not: for 1 2 x 3 the result is 2.
	 */
	private int countStartCoordinates(String[] args) {
		if (args == null) {
			return 0;
		}
		
		int retVal = 0;
		for (int i = 0; i < args.length; i++) {
			if (!isInteger(args[i])) {
				return retVal;
			}
			retVal++;
		}
		
		return retVal;
	}
	
	/**
	 * Requires at least one element; a zero-length array would ask for an array of size -1 and
	 * throw.
	 */
	private String[] removeFirstArg(String[] args) {
		String[] newArgs = new String[args.length - 1];
		for (int i = 1; i < args.length; i++) {
			newArgs[i - 1] = args[i];
		}
		
		return newArgs;
	}
	
	/**
	 * Matches the first word ignoring case, so CREATE and create are the same command; any other
	 * word yields INVALID, which the caller reports.
	 */
	private CommandType getCommandType(String[] args) {
		if (args == null || args.length == 0) {
			return CommandType.INVALID;
		}
		
		if (args[0].equalsIgnoreCase("create")) {
			return CommandType.CREATE;
		} else if (args[0].equalsIgnoreCase("list")) {
			return CommandType.LIST;
		} else if (args[0].equalsIgnoreCase("listids")) {
			return CommandType.LIST_IDS;
		} else if (args[0].equalsIgnoreCase("delete")) {
			return CommandType.DELETE;
		} else if (args[0].equalsIgnoreCase("enable")) {
			return CommandType.ENABLE;
		} else if (args[0].equalsIgnoreCase("disable")) {
			return CommandType.DISABLE;
		} else if (args[0].equalsIgnoreCase("show")) {
			return CommandType.SHOW;
		} else if (args[0].equalsIgnoreCase("logging")) {
			return CommandType.LOGGING;
		}
		
		return CommandType.INVALID;
	}
}
