/*
 * Holds one integer block position and moves it to and from an NBT compound. read picks the tag
 * names by persistence type: NON uses Coordinates_x, Coordinates_y and Coordinates_z, and every
 * other type uses X, Y and Z. write uses only X, Y and Z, so a position read under NON is written
 * back under the other names.
 */
package de.qualetro.forge.mod.nsz.storage;

import net.minecraft.nbt.CompoundNBT;

/**
 * A block position of a Zone. Each axis has a tag for the current layout and one for NON.
 */
public class Coordinates {
	
	private static final String IDENTIFIER_X = "X"; // int
	private static final String IDENTIFIER_X_PERSISTENCE_TYPE_NON = "Coordinates_x"; // int
	
	private static final String IDENTIFIER_Y = "Y"; // int
	private static final String IDENTIFIER_Y_PERSISTENCE_TYPE_NON = "Coordinates_y"; // int
	
	private static final String IDENTIFIER_Z = "Z"; // int
	private static final String IDENTIFIER_Z_PERSISTENCE_TYPE_NON = "Coordinates_z"; // int
	
	private int x;
	private int y;
	private int z;
	
	public Coordinates(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	/**
	 * Goes through read, so the same choice of tag names applies when a position is built from
	 * stored data.
	 */
	public Coordinates(PersistenceType persistenceType, CompoundNBT compound) {
		read(persistenceType, compound);
	}
	
	public void read(PersistenceType persistenceType, CompoundNBT compound) {
		switch (persistenceType) {
			case NON:
				this.x = compound.func_74762_e(IDENTIFIER_X_PERSISTENCE_TYPE_NON);
				this.y = compound.func_74762_e(IDENTIFIER_Y_PERSISTENCE_TYPE_NON);
				this.z = compound.func_74762_e(IDENTIFIER_Z_PERSISTENCE_TYPE_NON);
				break;
			// Every persistence type other than NON ends up here.
			default:
				this.x = compound.func_74762_e(IDENTIFIER_X);
				this.y = compound.func_74762_e(IDENTIFIER_Y);
				this.z = compound.func_74762_e(IDENTIFIER_Z);
				break;
		}
	}
	
	/**
	 * Always writes the current layout.
	 */
	public CompoundNBT write(CompoundNBT compound) {
		compound.func_74768_a(IDENTIFIER_X, this.x);
		compound.func_74768_a(IDENTIFIER_Y, this.y);
		compound.func_74768_a(IDENTIFIER_Z, this.z);
		return compound;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	/**
	 * Gives for example "10, 64, -5".
	 */
	@Override
	public String toString() {
		return this.x + ", " + this.y + ", " + this.z;
	}

}
