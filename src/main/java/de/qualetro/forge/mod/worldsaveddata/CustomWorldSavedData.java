/*
 * Keeps a per-world ListIds collection and an enabled flag in the world's per-world storage; get
 * returns the stored instance or registers a new one, and the two NBT methods read and write both
 * values under matching keys.
 */
package de.qualetro.forge.mod.worldsaveddata;

import de.qualetro.forge.mod.tileentities.ListIds;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraft.world.WorldSavedData;

public class CustomWorldSavedData extends WorldSavedData {

	private static final String IDENTIFIER = "nsz_world_data";

	private ListIds savedIds = new ListIds();
	/**
	 * Only a newly created instance keeps this default of true; reading from tags overwrites it.
	 */
	private boolean enabled = true;

	public static CustomWorldSavedData get(World world) {
		CustomWorldSavedData data = (CustomWorldSavedData) world.perWorldStorage
				.func_75742_a(CustomWorldSavedData.class, IDENTIFIER);

		if (data == null) {
			data = new CustomWorldSavedData();
			// Registering under IDENTIFIER lets later calls to get find this same instance.
			world.perWorldStorage.func_75745_a(IDENTIFIER, data);
		}
		return data;
	}

	public CustomWorldSavedData() {
		super(IDENTIFIER);
	}

	public CustomWorldSavedData(String identifier) {
		super(identifier);
	}

	@Override
	public void func_76184_a(NBTTagCompound nbt) {
		this.savedIds = new ListIds(nbt.func_74775_l("nsz_worlddata_savedids"));
		this.enabled = nbt.func_74767_n("nsz_worlddata_enabled");
	}

	@Override
	public void func_76187_b(NBTTagCompound compound) {
		NBTTagCompound savedlistTag = new NBTTagCompound();
		this.savedIds.func_145841_b(savedlistTag);
		compound.func_74782_a("nsz_worlddata_savedids", savedlistTag);
		compound.func_74757_a("nsz_worlddata_enabled", this.enabled);
	}

	public ListIds getSavedIds() {
		return savedIds;
	}

	public void setSavedIds(final ListIds savedIds) {
		// Stores the reference as given, so a null here makes the write method fail when it calls
		// func_145841_b.
		this.savedIds = savedIds;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(final boolean enabled) {
		this.enabled = enabled;
	}

}
