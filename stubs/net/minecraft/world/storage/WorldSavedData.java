// Stand-in for the game's WorldSavedData (Minecraft 1.15.2).
package net.minecraft.world.storage;

import net.minecraft.nbt.CompoundNBT;

public abstract class WorldSavedData {
	private boolean dirty;

	/**
	 * The manager files the data under the name it is asked for, so the name is not kept here.
	 */
	public WorldSavedData(String name) {
	}

	public abstract void func_76184_a(CompoundNBT compound);

	public abstract CompoundNBT func_189551_b(CompoundNBT compound);

	public void func_76185_a() {
		func_76186_a(true);
	}

	public void func_76186_a(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean func_76188_b() {
		return dirty;
	}
}
