// Stand-in for the game's DimensionType (Minecraft 1.15.2): the three dimensions of a world.
package net.minecraft.world.dimension;

import java.io.File;

public class DimensionType {
	public static final DimensionType field_223227_a_ = new DimensionType("minecraft:overworld", "");
	public static final DimensionType field_223228_b_ = new DimensionType("minecraft:the_nether", "DIM-1");
	public static final DimensionType field_223229_c_ = new DimensionType("minecraft:the_end", "DIM1");

	private final String id;
	private final String directory;

	private DimensionType(String id, String directory) {
		this.id = id;
		this.directory = directory;
	}

	/**
	 * The folder of this dimension within the world's folder.
	 */
	public File func_212679_a(File worldFolder) {
		return directory.isEmpty() ? worldFolder : new File(worldFolder, directory);
	}

	@Override
	public String toString() {
		return id;
	}
}
