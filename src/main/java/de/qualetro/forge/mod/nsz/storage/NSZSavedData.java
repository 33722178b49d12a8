/*
 * World-level saved data that holds one zone list per dimension and an enabled flag. Reading picks
 * a layout from the stored PersistenceType: the NON layout yields one list filed under OVERWORLD,
 * and the latest layout yields one list per dimension key. Writing always uses the latest layout
 * and stamps its version tag, so data loaded in the NON layout is converted the next time it is
 * saved.
 */
package de.qualetro.forge.mod.nsz.storage;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;

public class NSZSavedData extends WorldSavedData {
	
	private static final String IDENTIFIER = "nsz_world_data";
	private static final String IDENTIFIER_ZONELIST_PERSISTENCE_TYPE_NON = "nsz_worlddata_savedids";
	private static final String IDENTIFIER_ISENABLED = "nsz_worlddata_enabled";
	
	/**
	 * Fetches the instance from the world's saved-data storage under IDENTIFIER, passing the
	 * no-arg constructor as the factory.
	 */
	public static NSZSavedData get(ServerWorld world) {
		return world.func_217481_x().func_215752_a(NSZSavedData::new, IDENTIFIER);
	}
	
	/**
	 * Dimensions without zones may have no entry, so get on this map can return null.
	 */
	private Map<Dimension, ZoneList> dimensionZonesMap = new HashMap<>();
	
	private boolean enabled = true;
	
	public NSZSavedData() {
		super(IDENTIFIER);
	}
	
	public NSZSavedData(String identifier) {
		super(identifier);
	}
	
	public Map<Dimension, ZoneList> getDimensionZonesMap() {
		return dimensionZonesMap;
	}
	
	public void setDimensionZonesMap(Map<Dimension, ZoneList> dimensionZonesMap) {
		this.dimensionZonesMap = dimensionZonesMap;
	}
	
	public boolean isEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	@Override
	public void func_76184_a(CompoundNBT compound) {
		PersistenceType persistenceType = PersistenceType.getPersistenceType(compound);
		switch (persistenceType) {
			case NON:
				readWithPersistenceType_Non(persistenceType, compound);
				break;
			default:
				readWithPersistenceType_Latest(persistenceType, compound);
				break;
		}
	}

	@Override
	public CompoundNBT func_189551_b(CompoundNBT compound) {
		// Only dimensions present in the map are written; each list goes into a fresh compound
		// stored under that dimension's key.
		for (Dimension dimension : dimensionZonesMap.keySet()) {
			CompoundNBT savedZones = new CompoundNBT();
			dimensionZonesMap.get(dimension).write(savedZones);
			compound.func_218657_a(dimension.getKey(), savedZones);
		}
		compound.func_74757_a(IDENTIFIER_ISENABLED, this.enabled);
		
		PersistenceType.writePersistenceType(compound);
		
		return compound;
	}
	
	private void readWithPersistenceType_Latest(PersistenceType persistenceType, CompoundNBT compound) {
		// Entries are added to the current map without clearing it first. A dimension gets an
		// entry only if its compound is non-null and passes the above-zero check; other dimensions
		// stay absent.
		for (Dimension dimension : Dimension.values()) {
			CompoundNBT zoneNBT = compound.func_74775_l(dimension.getKey());
			if (zoneNBT != null && zoneNBT.func_186856_d() > 0) {
				ZoneList zoneList = new ZoneList(persistenceType, zoneNBT);
				dimensionZonesMap.put(dimension, zoneList);
			}
		}
		enabled = compound.func_74767_n(IDENTIFIER_ISENABLED);
	}
	
	/**
	 * The NON layout has no per-dimension keys, so its single list is always filed under
	 * OVERWORLD.
	 */
	private void readWithPersistenceType_Non(PersistenceType persistenceType, CompoundNBT compound) {
		ZoneList zoneList = new ZoneList(persistenceType, compound.func_74775_l(IDENTIFIER_ZONELIST_PERSISTENCE_TYPE_NON));
		dimensionZonesMap.put(Dimension.OVERWORLD, zoneList);
		enabled = compound.func_74767_n(IDENTIFIER_ISENABLED);
	}
	
}
