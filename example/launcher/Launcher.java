/*
 * Runs the mod in-process the way a server would. main swaps in a fresh Forge event bus,
 * constructs the mod and posts the server-starting event. It then adds summon to the dispatcher
 * that event carries, so the nsz commands and summon share one tree. Each typed line goes through
 * that dispatcher as a level-4 player in the overworld, and syntax errors are printed instead of
 * thrown. summon builds the entity by reflection, places it and posts EntityJoinWorldEvent; a
 * cancelled post becomes an error line, which is how a zone's refusal shows up as output.
 */
package launcher;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.qualetro.forge.mod.nsz.NoSpawnZoneMain;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.DimensionArgument;
import net.minecraft.command.arguments.Vec3Argument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/**
 * Plays the server's part: starts a server on the world folder given (default "world"), lets
 * Forge construct the mod, and runs the commands read from standard input, a line each, as one
 * player with operator permission. "/summon <kind> <x y z> [dimension] [jockey]" lets an entity
 * join a world; "/stop" or the end of the input saves every world's data and ends.
 */
public class Launcher {
	/**
	 * Searched in this order for a class named kind plus "Entity", and the first that loads wins.
	 * For example, "Zombie" resolves to net.minecraft.entity.monster.ZombieEntity, and "Player"
	 * only in the last package.
	 */
	private static final String[] ENTITY_PACKAGES = {"net.minecraft.entity.", "net.minecraft.entity.monster.", "net.minecraft.entity.passive.", "net.minecraft.entity.passive.horse.", "net.minecraft.entity.merchant.villager.", "net.minecraft.entity.player."};

	public static void main(String[] args) throws IOException {
		// The tests pass their temporary folder here, so every play of one test reads and writes
		// the same saved data.
		MinecraftServer server = new MinecraftServer(new File(args.length > 0 ? args[0] : "world"));
		// A start of the game begins with an empty bus; Forge constructs the mod, then starts the server.
		MinecraftForge.EVENT_BUS = new EventBus();
		// Must come after the bus is replaced and before the post; otherwise anything it registers
		// would sit on the old bus or miss the starting event.
		new NoSpawnZoneMain();
		FMLServerStartingEvent starting = new FMLServerStartingEvent(server);
		MinecraftForge.EVENT_BUS.post(starting);
		// summon is added to this same dispatcher, so one execute call reaches both the mod's
		// commands and summon.
		CommandDispatcher<CommandSource> dispatcher = starting.getCommandDispatcher();
		// The tree gives four endings: pos, pos jockey, pos dimension, and pos dimension jockey;
		// without a dimension the overworld is used. Children are tried in the order added, so a
		// "jockey" after pos is matched as the literal before anyone tries it as a dimension name.
		dispatcher.register(Commands.func_197057_a("summon").then(Commands.func_197056_a("kind", StringArgumentType.string()).then(Commands.func_197056_a("pos", Vec3Argument.func_197301_a())
				.executes(context -> summon(context, DimensionType.field_223227_a_, false))
				.then(Commands.func_197057_a("jockey").executes(context -> summon(context, DimensionType.field_223227_a_, true)))
				.then(Commands.func_197056_a("dimension", DimensionArgument.func_212595_a())
						.executes(context -> summon(context, DimensionArgument.func_212592_a(context, "dimension"), false))
						.then(Commands.func_197057_a("jockey").executes(context -> summon(context, DimensionArgument.func_212592_a(context, "dimension"), true)))))));

		PlayerEntity player = new PlayerEntity();
		player.field_71093_bK = DimensionType.field_223227_a_;
		player.field_70170_p = DimensionManager.getWorld(server, player.field_71093_bK, false, false);
		// Level 4 passes every requirement of level 4 or lower, because the check is
		// permissionLevel >= level.
		CommandSource source = new CommandSource(player, server, 4);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Either exit, "/stop" or end of input, falls through to the final call below, so a test's
		// last line needs no "/stop".
		for (String line = in.readLine(); line != null && !line.equals("/stop"); line = in.readLine()) {
			// Lines without a leading slash are ignored. The slash is cut off because the
			// dispatcher's literals are bare words such as "nsz".
			if (line.startsWith("/")) {
				try {
					dispatcher.execute(line.substring(1), source);
				} catch (CommandSyntaxException e) {
					// Only syntax exceptions are caught, which is where lines like "Unable to
					// summon entity" and "Unknown entity X" come from; any other exception ends
					// main.
					System.out.println(e.getMessage());
				}
			}
		}
		// Reached after both exits of the loop, so what the commands changed is written before
		// main returns and the next play on the folder can read it.
		server.func_71260_j();
	}

	/**
	 * Returns 1 on success. Every failure is thrown as a CommandSyntaxException, and main prints
	 * it.
	 */
	private static int summon(CommandContext<CommandSource> context, DimensionType dimension, boolean jockey) throws CommandSyntaxException {
		String kind = StringArgumentType.getString(context, "kind");
		Entity entity = null;
		for (String entityPackage : ENTITY_PACKAGES) {
			try {
				// newInstance needs a public no-argument constructor. A missing class or one that
				// cannot be built just moves the search on to the next package.
				entity = (Entity) Class.forName(entityPackage + kind + "Entity").newInstance();
				break;
			} catch (ReflectiveOperationException e) {
				// not in this package
			}
		}
		if (entity == null) {
			throw new CommandSyntaxException("Unknown entity " + kind);
		}
		Vec3d pos = Vec3Argument.func_197300_a(context, "pos");
		entity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		entity.field_71093_bK = dimension;
		// Position, dimension and world must all be set before the post, because listeners see the
		// entity through EntityJoinWorldEvent.
		entity.field_70170_p = DimensionManager.getWorld(context.getSource().func_197028_i(), dimension, false, false);
		// The jockey flag only acts on chickens; for any other kind it is dropped without a
		// message.
		if (jockey && entity instanceof ChickenEntity) {
			((ChickenEntity) entity).func_152117_i(true);
		}
		// post returns true when a listener cancelled the event, so a mob kept out by a zone is
		// reported as an error rather than as feedback.
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, entity.field_70170_p))) {
			throw new CommandSyntaxException("Unable to summon entity");
		}
		// Echoes the typed kind: for example, "/summon Zombie 5 5 5" prints "Summoned new Zombie".
		context.getSource().func_197030_a(new StringTextComponent("Summoned new " + kind), true);
		return 1;
	}
}
