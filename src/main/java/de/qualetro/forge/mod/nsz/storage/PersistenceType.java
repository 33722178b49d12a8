/*
 * Versions the saved-data layout. NON has no id and stands for data without a version tag; V15
 * carries "1.0" and is the layout every write produces.
 */
package de.qualetro.forge.mod.nsz.storage;

import net.minecraft.nbt.CompoundNBT;

public enum PersistenceType {
	
	NON,
	V15("1.0");
	
	public static final String TAG_KEY_PERSISTENCE_TYPE = "PersistenceTypeID";
	
	public static void writePersistenceType(CompoundNBT compound) {
		PersistenceType latest = PersistenceType.V15;
		compound.func_74778_a(TAG_KEY_PERSISTENCE_TYPE, latest.id);
	}
	
	/**
	 * Returns the constant whose id equals the stored tag. An empty or unrecognised tag gives NON,
	 * so "1.0" yields V15 and "2.0" yields NON.
	 */
	public static PersistenceType getPersistenceType(CompoundNBT compound) {
		String typeId = compound.func_74779_i(TAG_KEY_PERSISTENCE_TYPE);
		if (typeId != null && !typeId.isEmpty()) {
			for (PersistenceType persistenceType : values()) {
				if (persistenceType.id != null && persistenceType.id.equals(typeId)) {
					return persistenceType;
				}
			}
		}
		return NON;
	}
	
	private String id;
	
	private PersistenceType() {
		this(null);
	}
	
	private PersistenceType(String id) {
		this.id = id;
	}

}
