/*
 * Links each supported dimension to a string key and a DimensionType constant; NSZSavedData uses
 * the key as the tag name for that dimension's zones.
 */
package de.qualetro.forge.mod.nsz.storage;

import net.minecraft.entity.Entity;
import net.minecraft.world.dimension.DimensionType;

public enum Dimension {
	
	OVERWORLD("Overworld", DimensionType.field_223227_a_),
	THE_NETHER("Nether", DimensionType.field_223228_b_),
	THE_END("TheEnd", DimensionType.field_223229_c_);
	
	private String key;
	private DimensionType dimensionType;
	
	public static Dimension getDimensionOfEntity(Entity entity) {
		return getDimensionOfType(entity.field_71093_bK);
	}

	/**
	 * Compares by reference and returns null when no constant matches, so callers must handle
	 * dimension types outside these three.
	 */
	public static Dimension getDimensionOfType(DimensionType dimensionType) {
		for (Dimension dimension : Dimension.values()) {
			if (dimensionType == dimension.dimensionType) {
				return dimension;
			}
		}
		return null;
	}
	
	private Dimension(String key, DimensionType dimensionType) {
		this.key = key;
		this.dimensionType = dimensionType;
	}
	
	public String getKey() {
		return key;
	}

	public DimensionType getDimensionType() {
		return dimensionType;
	}

}
