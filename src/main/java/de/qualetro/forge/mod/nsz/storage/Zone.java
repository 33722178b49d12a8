/*
 * Represents a named box between two Coordinates corners, with a rendered flag and an optional
 * list of excluded entity ids. A zone is built either from raw coordinates or from NBT; in the NBT
 * case, read dispatches on the PersistenceType given to the constructor to choose the NON or
 * latest tag names. write always emits the latest tag names, so a zone loaded from NON data is
 * saved in the new form.
 */
package de.qualetro.forge.mod.nsz.storage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

public class Zone {
	
	/**
	 * Each key pair below names the same value in the latest layout and in the NON layout.
	 */
	private static final String IDENTIFIER_ID = "ZoneId"; // String
	private static final String IDENTIFIER_ID_PERSISTENCE_TYPE_NON = "SavedId_id"; // String
	
	private static final String IDENTIFIER_FROM = "CoordinatesFrom"; // CompoundTag
	private static final String IDENTIFIER_FROM_PERSISTENCE_TYPE_NON = "SavedId_from"; // CompoundTag
	
	private static final String IDENTIFIER_TO = "CoordinatesTo"; // CompoundTag
	private static final String IDENTIFIER_TO_PERSISTENCE_TYPE_NON = "SavedId_to"; // CompoundTag
	
	private static final String IDENTIFIER_RENDERED = "Rendered"; // boolean
	private static final String IDENTIFIER_RENDERED_PERSISTENCE_TYPE_NON = "SavedId_rendered"; // boolean
	
	private static final String IDENTIFIER_EXCLUDED_ENTITIES = "ExcludedEntityIds"; // int[]
	private static final String IDENTIFIER_EXCLUDED_ENTITIES_PERSISTENCE_TYPE_NON = "ExcludedEntityList"; // ListNBT (CompoundTag)
	
	private PersistenceType persistenceType;
	
	private String id;
	
	private Coordinates fromCoordinate;
	private Coordinates toCoordinate;
	
	private boolean isRendered;
	
	private List<Integer> excludedEntities;
	
	/**
	 * persistenceType must be set before read, because read switches on it.
	 */
	public Zone(PersistenceType persistenceType, CompoundNBT compound) {
		this.persistenceType = persistenceType;
		read(compound);
	}
	
	/**
	 * Leaves excludedEntities null, the same state read produces when nothing is excluded.
	 */
	public Zone(String id, int x_from, int y_from, int z_from, int x_to, int y_to, int z_to) {
		this(id, x_from, y_from, z_from, x_to, y_to, z_to, null);
	}
	
	/**
	 * Zones built here keep persistenceType null and isRendered false. The list is stored as
	 * passed, not copied, so later changes by the caller show up in the zone.
	 */
	public Zone(String id, int x_from, int y_from, int z_from, int x_to, int y_to, int z_to, List<Integer> excludedEntities) {
		this.id = id;
		this.fromCoordinate = new Coordinates(x_from, y_from, z_from);
		this.toCoordinate = new Coordinates(x_to, y_to, z_to);
		this.excludedEntities = excludedEntities;
	}
	
	public void read(CompoundNBT compound) {
		switch (this.persistenceType) {
			case NON:
				readWithPersistenceType_Non(this.persistenceType, compound);
				break;
			default:
				readWithPersistenceType_Latest(this.persistenceType, compound);
				break;
		}
	}
	
	private void readWithPersistenceType_Latest(PersistenceType persistenceType, CompoundNBT compound) {
		this.id = compound.func_74779_i(IDENTIFIER_ID);
		this.fromCoordinate = new Coordinates(persistenceType, compound.func_74775_l(IDENTIFIER_FROM));
		this.toCoordinate = new Coordinates(persistenceType, compound.func_74775_l(IDENTIFIER_TO));
		this.isRendered = compound.func_74767_n(IDENTIFIER_RENDERED);
		
		// Reset first so that re-reading a compound without excluded ids does not keep the
		// previous list.
		this.excludedEntities = null;
		int[] excludedEntitiesAsArray = compound.func_74759_k(IDENTIFIER_EXCLUDED_ENTITIES);
		// An empty array is treated like an absent one, so the field ends up null rather than
		// empty. For example, writing an empty list and reading it back gives null.
		if (excludedEntitiesAsArray != null && excludedEntitiesAsArray.length > 0) {
			this.excludedEntities = new ArrayList<>();
			for (int excludedEntityId : excludedEntitiesAsArray) {
				this.excludedEntities.add(excludedEntityId);
			}
		}
	}
	
	/**
	 * Fills the given compound with the latest-layout keys and returns it. The excluded ids are
	 * left out when the list is null, and that reads back as null again.
	 */
	public CompoundNBT write(CompoundNBT compound) {
		compound.func_74778_a(IDENTIFIER_ID, this.id);
		compound.func_218657_a(IDENTIFIER_FROM, this.fromCoordinate.write(new CompoundNBT()));
		compound.func_218657_a(IDENTIFIER_TO, this.toCoordinate.write(new CompoundNBT()));
		compound.func_74757_a(IDENTIFIER_RENDERED, this.isRendered);
		
		if (this.excludedEntities != null) {
			// Written as an int array. The NON layout used a list of compounds, one per id, instead.
			compound.func_197646_b(IDENTIFIER_EXCLUDED_ENTITIES, this.excludedEntities);
		}
		
		return compound;
	}
	
	private void readWithPersistenceType_Non(PersistenceType persistenceType, CompoundNBT compound) {
		this.id = compound.func_74779_i(IDENTIFIER_ID_PERSISTENCE_TYPE_NON);
		this.fromCoordinate = new Coordinates(persistenceType, compound.func_74775_l(IDENTIFIER_FROM_PERSISTENCE_TYPE_NON));
		this.toCoordinate = new Coordinates(persistenceType, compound.func_74775_l(IDENTIFIER_TO_PERSISTENCE_TYPE_NON));
		this.isRendered = compound.func_74767_n(IDENTIFIER_RENDERED_PERSISTENCE_TYPE_NON);
		
		// Same reset as in the latest reader.
		this.excludedEntities = null;
		// The value is cast to a list without a type check. Each id sits in its own compound under
		// "wrappedEntityId", as the NON layout wrote it.
		ListNBT compoundExcludedEntitiesAsListNBT = (ListNBT) compound.func_74781_a(IDENTIFIER_EXCLUDED_ENTITIES_PERSISTENCE_TYPE_NON);
		// A null or empty list leaves excludedEntities null, matching the latest reader.
		if (compoundExcludedEntitiesAsListNBT != null && compoundExcludedEntitiesAsListNBT.size() > 0) {
			this.excludedEntities = new ArrayList<>();
			for (int i = 0; i < compoundExcludedEntitiesAsListNBT.size(); i++) {
				this.excludedEntities.add(compoundExcludedEntitiesAsListNBT.func_150305_b(i).func_74762_e("wrappedEntityId"));
			}
		}
	}

	public String getId() {
		return id;
	}

	public Coordinates getFromCoordinate() {
		return fromCoordinate;
	}

	public Coordinates getToCoordinate() {
		return toCoordinate;
	}

	public boolean isRendered() {
		return isRendered;
	}
	
	public void setRendered(boolean isRendered) {
		this.isRendered = isRendered;
	}

	/**
	 * Returns the live list or null; after a read it is never an empty list.
	 */
	public List<Integer> getExcludedEntities() {
		return excludedEntities;
	}

	/**
	 * Formats the id, then both corners in brackets, then the excluded ids only when there are
	 * any. For example, id "spawn" with ids 107 and 210 gives "spawn [<from> - <to>] Excluded
	 * {107, 210}", where the corners come from Coordinates.toString.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (this.excludedEntities != null && this.excludedEntities.size() > 0) {
			sb.append(" Excluded {");
			// first keeps the separator off the first id, so no leading comma appears.
			boolean first = true;
			for (Integer id : this.excludedEntities) {
				if (first) {
					sb.append(id);
					first = false;
				} else {
					sb.append(", " + id);
				}
			}
			sb.append("}");
		}
		return this.id + " [" + this.fromCoordinate.toString() + " - " + this.toCoordinate.toString() + "]" + sb.toString();
	}

}
