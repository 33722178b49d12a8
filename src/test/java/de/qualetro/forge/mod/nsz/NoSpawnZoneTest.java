/*
 * Runs Launcher.main in-process on a temporary world folder, feeding typed lines through System.in
 * and capturing System.out, then compares the printed lines exactly. Each play ends by writing the
 * world data, so later plays in the same test see earlier zones and the enabled flag; this is how
 * restarts and loading the NON layout are checked. A few tests skip the launcher and build a
 * server, bus and mod by hand. They use these to check permission levels, a second server, or a
 * client world directly against the event bus.
 */
package de.qualetro.forge.mod.nsz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import de.qualetro.forge.mod.nsz.storage.NSZSavedData;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;

import launcher.Launcher;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the mod, played as the launcher joins it: each play is a start of the game on the
 * same world folder, the lines typed by an operator, and a stop.
 */
class NoSpawnZoneTest {
	/**
	 * The field gets a new folder for each test method, so zones carry over between plays of one
	 * test but never between tests.
	 */
	@TempDir
	File world;

	/**
	 * Gives what the play printed, feedback and errors, in order.
	 */
	private String play(String... lines) throws IOException {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		InputStream in = System.in;
		// Lines are joined with "\n" and the last has no newline. readLine still returns that last
		// line, then null, which ends the launcher's loop.
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(printed, true));
		try {
			Launcher.main(new String[] {world.getPath()});
		} finally {
			// Restored even when main throws, so a failing play cannot leave later output captured
			// or later input redirected.
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString();
	}

	/**
	 * Builds the expected text with the platform separator that println uses, plus one after the
	 * last line.
	 */
	private static String lines(String... lines) {
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}

	@Test
	void startRegistersNszFromPermissionLevelOne() throws Exception {
		// This zone is saved in the world folder itself. The hand-built server below uses the
		// sub-folder "first", so it starts without zone a.
		play("/nsz create a overworld 0 0 0 10 10 10");
		MinecraftServer server = new MinecraftServer(new File(world, "first"));
		MinecraftForge.EVENT_BUS = new EventBus();
		new NoSpawnZoneMain();
		FMLServerStartingEvent starting = new FMLServerStartingEvent(server);
		MinecraftForge.EVENT_BUS.post(starting);
		CommandDispatcher<CommandSource> dispatcher = starting.getCommandDispatcher();

		// A level-0 source is refused with a syntax exception and leaves the flag on; the next
		// lines show that level 1 is enough to switch it off.
		assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("nsz enable false", new CommandSource(null, server, 0)));
		assertTrue(NSZSavedData.get(DimensionManager.getWorld(server, DimensionType.field_223227_a_, false, false)).isEnabled());
		dispatcher.execute("nsz enable false", new CommandSource(null, server, 1));
		assertFalse(NSZSavedData.get(DimensionManager.getWorld(server, DimensionType.field_223227_a_, false, false)).isEnabled());

		// A second server of the same game, on the world saved with zone a and no excluded ids,
		// keeps out the zombie that the first server's zone a lets in.
		dispatcher.execute("nsz enable true", new CommandSource(null, server, 1));
		dispatcher.execute("nsz create a overworld 0 0 0 10 10 10 \"{187}\"", new CommandSource(null, server, 1));
		assertFalse(zombieKeptOut(server));
		MinecraftServer second = new MinecraftServer(world);
		// No new bus or mod is made here. The second server gets only the starting event, on the
		// bus that already has the mod constructed above.
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(second));
		assertTrue(zombieKeptOut(second));
	}

	/**
	 * Returns whether the join event was cancelled, that is, true when some zone kept the zombie
	 * at 5, 5, 5 in the overworld out.
	 */
	private static boolean zombieKeptOut(MinecraftServer server) {
		ZombieEntity zombie = new ZombieEntity();
		zombie.func_70107_b(5, 5, 5);
		zombie.field_71093_bK = DimensionType.field_223227_a_;
		zombie.field_70170_p = DimensionManager.getWorld(server, DimensionType.field_223227_a_, false, false);
		return MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(zombie, zombie.field_70170_p));
	}

	@Test
	void createOrdersCornersAndChecksIdsAndExcludingList() throws IOException {
		// Corners are sorted per axis and fractions are floored: 10 70 -5.9 and 0 60 5 become 0,
		// 60, -6 to 10, 70, 5, since -5.9 floors to -6. A second a in the overworld is refused,
		// but a in the nether is accepted, so ids are unique per dimension. An unclosed brace and
		// an empty list fail as a whole; 102 and x fail as single ids. Zone b is never saved, and
		// the excluded ids keep their typed order.
		assertEquals(lines(
				"Saved id a",
				"Id a already exists!",
				"Saved id a",
				"Deleted id a",
				"Invalid excluding list: {187",
				"Invalid excluding list: {}",
				"102 is not a valid id",
				"x is not a valid id",
				"Zones:",
				"Overworld - a [0, 60, -6 - 10, 70, 5] Excluded {187, 100}"), play(
				"/nsz create a minecraft:overworld 10 70 -5.9 0 60 5 \"{187,100}\"",
				"/nsz create a overworld 0 0 0 1 1 1",
				"/nsz create a the_nether 0 0 0 1 1 1",
				"/nsz delete a the_nether",
				"/nsz create b overworld 0 0 0 1 1 1 \"{187\"",
				"/nsz create b overworld 0 0 0 1 1 1 \"{}\"",
				"/nsz create b overworld 0 0 0 1 1 1 \"{187,102}\"",
				"/nsz create b overworld 0 0 0 1 1 1 \"{x}\"",
				"/nsz list"));
	}

	@Test
	void deleteRemovesTheZoneOfItsDimension() throws IOException {
		// Deleting a from the nether, where it was never created, reports not found and leaves the
		// overworld zone blocking. Only the overworld delete frees the spot, and a repeat of that
		// delete finds nothing.
		assertEquals(lines(
				"Saved id a",
				"Unable to summon entity",
				"Id a not found!",
				"Deleted id a",
				"Summoned new Zombie",
				"Id a not found!"), play(
				"/nsz create a overworld 0 0 0 10 10 10",
				"/summon Zombie 5 5 5",
				"/nsz delete a the_nether",
				"/nsz delete a overworld",
				"/summon Zombie 5 5 5",
				"/nsz delete a overworld"));
	}

	@Test
	void listShowsEachZoneWithItsDimension() throws IOException {
		// The nether zone is printed under the name Nether, and corners typed in order are kept as
		// they are.
		assertEquals(lines(
				"No saved zones found",
				"Saved id n",
				"Zones:",
				"Nether - n [1, 2, 3 - 4, 5, 6]"), play(
				"/nsz list",
				"/nsz create n the_nether 1 2 3 4 5 6",
				"/nsz list"));
	}

	@Test
	void listIdsShowsTheIdsByGroup() throws IOException {
		// Only the start of the output and one group boundary are checked. Each group opens with a
		// header giving its base id, 100 or 200, followed by lines of id and name.
		String ids = play("/nsz listids");
		assertTrue(ids.startsWith(lines("----- Enemy (id = 100) -----", "101 BlazeEntity")), ids);
		assertTrue(ids.contains(lines("193 ZombieVillager", "----- Friendly (id = 200) -----", "201 Bat")), ids);
	}

	@Test
	void enableSwitchesOnlyToTheOtherState() throws IOException {
		// The flag starts on. Asking for the state it already has prints an "already" line and
		// changes nothing; only the opposite value switches it.
		assertEquals(lines(
				"No Spawn Zone is already enabled",
				"No Spawn Zone disabled",
				"No Spawn Zone is already disabled",
				"No Spawn Zone enabled"), play(
				"/nsz enable true",
				"/nsz enable false",
				"/nsz enable false",
				"/nsz enable true"));
	}

	@Test
	void mobInsideZoneWidenedByOneBlockIsKeptOut() throws IOException {
		// The zone from 0 to 10 on each axis, given high corner first, also blocks -1 and 11, so
		// it reaches one block past each side. -1.5 on x and 11.5 on z lie beyond that widened
		// box, so those skeletons are summoned.
		assertEquals(lines(
				"Saved id a",
				"Unable to summon entity",
				"Unable to summon entity",
				"Unable to summon entity",
				"Summoned new Skeleton",
				"Summoned new Skeleton"), play(
				"/nsz create a overworld 10 10 10 0 0 0",
				"/summon Skeleton 5 5 5",
				"/summon Skeleton -1 -1 -1",
				"/summon Skeleton 11 11 11",
				"/summon Skeleton -1.5 5 5",
				"/summon Skeleton 5 5 11.5"));
	}

	@Test
	void excludedIdsCoverSubclassesAndTellJockeyFromChicken() throws IOException {
		// In zone a the plain chicken is kept out while the jockey passes; zone b reverses this,
		// so the excluded ids tell a jockey apart from a chicken. The husk passes in a through the
		// excluded ids, whereas the skeleton, which matches none, is kept out.
		assertEquals(lines(
				"Saved id a",
				"Summoned new Husk",
				"Unable to summon entity",
				"Summoned new Chicken",
				"Unable to summon entity",
				"Saved id b",
				"Summoned new Chicken",
				"Unable to summon entity"), play(
				"/nsz create a overworld 0 0 0 10 10 10 \"{187,105}\"",
				"/summon Husk 5 5 5",
				"/summon Chicken 5 5 5",
				"/summon Chicken 5 5 5 jockey",
				"/summon Skeleton 5 5 5",
				"/nsz create b overworld 20 0 0 30 10 10 \"{210}\"",
				"/summon Chicken 25 5 5",
				"/summon Chicken 25 5 5 jockey"));
	}

	@Test
	void onlyMobsOfTheZonesDimensionAreKeptOutWhileEnabled() throws IOException {
		// The nether zone a exists beside the overworld a and excludes nothing, so the nether
		// zombie is kept out, while the overworld one passes through zone a's excluded id. The end
		// has no zone, the player passes even inside the nether zone, and after disabling, the
		// nether zombie passes too.
		assertEquals(lines(
				"Saved id a",
				"Saved id a",
				"Unable to summon entity",
				"Summoned new Zombie",
				"Unable to summon entity",
				"Summoned new Zombie",
				"Summoned new Player",
				"No Spawn Zone disabled",
				"Summoned new Zombie"), play(
				"/nsz create a overworld 0 0 0 10 10 10 \"{187}\"",
				"/nsz create a the_nether 0 0 0 10 10 10",
				"/summon Zombie 5 5 5 the_nether",
				"/summon Zombie 5 5 5",
				"/summon Zombie 5 5 5 the_nether",
				"/summon Zombie 5 5 5 the_end",
				"/summon Player 5 5 5 the_nether",
				"/nsz enable false",
				"/summon Zombie 5 5 5 the_nether"));

		// A client world is never checked: nothing of the server is asked for.
		ZombieEntity zombie = new ZombieEntity();
		zombie.func_70107_b(5, 5, 5);
		zombie.field_71093_bK = DimensionType.field_223228_b_;
		zombie.field_70170_p = new World(true);
		assertFalse(MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(zombie, zombie.field_70170_p)));
	}

	@Test
	void zonesAndEnabledFlagComeBackAfterRestart() throws IOException {
		// Corners given as 3 2 1 -3 -2 -1 come back sorted as -3, -2, -1 to 3, 2, 1 in the second
		// play, which starts main afresh on the same folder.
		play("/nsz create a the_end 3 2 1 -3 -2 -1 \"{200}\"", "/nsz enable false");
		assertEquals(lines(
				"Zones:",
				"TheEnd - a [-3, -2, -1 - 3, 2, 1] Excluded {200}",
				"No Spawn Zone is already disabled"), play(
				"/nsz list",
				"/nsz enable false"));
	}

	@Test
	void olderSaveLoadsIntoOverworldAndIsSavedInNewLayout() throws IOException {
		// Builds the NON layout by hand: excluded ids wrapped in compounds under wrappedEntityId,
		// corners under the Coordinates_ names, and no dimension anywhere. This is then written
		// with Java object serialisation to data/nsz_world_data.dat.
		ListNBT excluded = new ListNBT();
		for (int id : new int[] {101, 102}) {
			CompoundNBT wrapper = new CompoundNBT();
			wrapper.func_74768_a("wrappedEntityId", id);
			excluded.add(wrapper);
		}
		CompoundNBT zone = new CompoundNBT();
		zone.func_74778_a("SavedId_id", "old");
		zone.func_218657_a("SavedId_from", corner(1, 2, 3));
		zone.func_218657_a("SavedId_to", corner(4, 5, 6));
		zone.func_218657_a("ExcludedEntityList", excluded);
		ListNBT zones = new ListNBT();
		zones.add(zone);
		CompoundNBT savedIds = new CompoundNBT();
		savedIds.func_218657_a("ListIds_list", zones);
		CompoundNBT data = new CompoundNBT();
		data.func_218657_a("nsz_worlddata_savedids", savedIds);
		// Stored as on, so the first play's disable is a real change and prints "No Spawn Zone
		// disabled".
		data.func_74757_a("nsz_worlddata_enabled", true);
		new File(world, "data").mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(world, "data/nsz_world_data.dat")))) {
			out.writeObject(data);
		}

		// With no dimension in the data, the zone is listed in the overworld.
		String zoneLine = "Overworld - old [1, 2, 3 - 4, 5, 6] Excluded {101, 102}";
		assertEquals(lines("Zones:", zoneLine, "No Spawn Zone disabled"), play("/nsz list", "/nsz enable false"));
		// The second play reads what the first one wrote, so the same zone and the flag still off
		// must survive that write.
		assertEquals(lines("Zones:", zoneLine, "No Spawn Zone is already disabled"), play("/nsz list", "/nsz enable false"));
	}

	/**
	 * Uses the tag names that Coordinates.read expects for the NON type.
	 */
	private static CompoundNBT corner(int x, int y, int z) {
		CompoundNBT corner = new CompoundNBT();
		corner.func_74768_a("Coordinates_x", x);
		corner.func_74768_a("Coordinates_y", y);
		corner.func_74768_a("Coordinates_z", z);
		return corner;
	}
}
