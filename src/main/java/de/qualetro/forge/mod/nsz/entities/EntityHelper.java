/*
 * Holds prebuilt settings maps that Entities constants reference: one marks a ChickenEntity as a
 * jockey and one marks it as not. Both are filled when this class initialises.
 */
package de.qualetro.forge.mod.nsz.entities;

import java.util.HashMap;
import java.util.Map;

public class EntityHelper {
	
	private EntityHelper() { }
	
	// ChickenEntity
	
	public static Map<EntityAdditionalSettings, Object> ADDITIONAL_MAP_CHICKEN_ENTITY_JOCKEY = new HashMap<>();
	public static Map<EntityAdditionalSettings, Object> ADDITIONAL_MAP_CHICKEN_ENTITY_NOT_JOCKEY;
	
	static {
		ADDITIONAL_MAP_CHICKEN_ENTITY_JOCKEY.put(EntityAdditionalSettings.IS_JOCKEY, true);
		ADDITIONAL_MAP_CHICKEN_ENTITY_NOT_JOCKEY = new HashMap<>();
		ADDITIONAL_MAP_CHICKEN_ENTITY_NOT_JOCKEY.put(EntityAdditionalSettings.IS_JOCKEY, false);
	}

}
