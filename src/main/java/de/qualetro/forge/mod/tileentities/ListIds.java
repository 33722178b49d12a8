/*
 * Keeps an insertion-ordered list of SavedId zones, each named by a string id that addCoordinates
 * keeps unique. Lookups, contains and remove scan the list linearly by id equality. The whole list
 * is saved to and rebuilt from NBT under the key ListIds_list, with each SavedId writing its own
 * compound tag. The hasChanged flag is only read and written through its accessors.
 */
package de.qualetro.forge.mod.tileentities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public class ListIds extends TileEntity {
	private List<SavedId> list;
	
	private boolean hasChanged = false;
	
	/** Constructors */
	
	public ListIds() {
		this.list = new ArrayList<SavedId>();
	}
	
	public ListIds(NBTTagCompound compound) {
		func_145839_a(compound);
	}
	
	/** Public methods */
	
	public boolean addCoordinates(String id, int x_from, int y_from, int z_from, int x_to, int y_to, int z_to) {
		return this.addCoordinates(id, x_from, y_from, z_from, x_to, y_to, z_to, null);
	}
	
	/**
	 * If the id is already present, this returns false without replacing the stored zone;
	 * excludedEntities may be null.
	 */
	public boolean addCoordinates(String id, int x_from, int y_from, int z_from, int x_to, int y_to, int z_to, List<Integer> excludedEntities) {
		if (this.contains(id))
			return false;
		
		this.list.add(new SavedId(id, x_from, y_from, z_from, x_to, y_to, z_to, excludedEntities));
		return true;
	}
	
	public SavedId getCoordinates(String id) {
		for (SavedId savedCountId : this.list)
		{
			if (savedCountId.getId().equals(id))
				return savedCountId;
		}
		
		return null;
	}
	
	public int getSize() {
		return this.list.size();
	}
	
	/**
	 * Returns the live list, so changes made through it act on this object's zones.
	 */
	public List<SavedId> getList() {
		return list;
	}
	
	public boolean contains(String id) {
		return this.getCoordinates(id) != null;
	}
	
	public List<String> getIds() {
		ArrayList<String> idList = new ArrayList<String>();
		
		for (SavedId savedCoordinate : this.list)
		{
			idList.add(savedCoordinate.getId());
		}
		
		// Sorts the new copy only; the stored list keeps its insertion order.
		Collections.sort(idList);
		
		return idList;
	}
	
	public boolean remove(String id) {
		int index = -1;
		for (int i=0; i < this.list.size(); i++)
		{
			if (this.list.get(i).getId().equals(id)) {
				index = i;
				break;
			}
		}
		
		if (index >= 0) {
			this.list.remove(index);
			return true;
		}
		
		return false;
	}
	
	public void func_145839_a(NBTTagCompound compound) {
		NBTTagList tagList = compound.func_150295_c("ListIds_list", 10); // 10 = TAG_Compound

		// Replaces the list outright, so zones held before reading are discarded rather than
		// merged.
		this.list = new ArrayList<SavedId>();
		
		for (int i = 0; i < tagList.func_74745_c(); i++) {
			this.list.add(new SavedId(tagList.func_150305_b(i)));
		}
	}

	public void func_145841_b(NBTTagCompound compound) {
		NBTTagList tagList = new NBTTagList();

		for (SavedId savedCountId : this.list) {
			NBTTagCompound compoundTag = new NBTTagCompound();
			savedCountId.func_145841_b(compoundTag);
			tagList.func_74742_a(compoundTag);
		}

		compound.func_74782_a("ListIds_list", tagList);
	}

	public boolean hasChanged() {
		return hasChanged;
	}

	public void setChanged(boolean hasChanged) {
		this.hasChanged = hasChanged;
	}
}
