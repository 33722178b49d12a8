/*
 * Holds one named zone: an id, a from corner and a to corner, a rendered flag, and an optional
 * list of excluded entity ids. It can be built from fields, in which case the rendered flag starts
 * false, or from an NBT compound through func_145839_a; func_145841_b writes the same keys back. A
 * null exclusion list is written as no ExcludedEntityList tag and read back as null, while an
 * empty list survives as an empty list, so the two cases stay distinct across saves.
 */
package de.qualetro.forge.mod.tileentities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;

public class SavedId extends TileEntity {
	private String id;
	private Coordinates fromCoordinate;
	private Coordinates toCoordinate;
	
	private boolean isRendered;

	/**
	 * Null means no exclusions were given; the constructor keeps the caller's list reference
	 * rather than a copy.
	 */
	private List<Integer> excludedEntities; 
	
	public SavedId(NBTTagCompound compound) {
		func_145839_a(compound);
	}
	
	public SavedId(String id, int x_from, int y_from, int z_from, int x_to, int y_to, int z_to) {
		this(id, x_from, y_from, z_from, x_to, y_to, z_to, null);
	}

	public SavedId(String id, int x_from, int y_from, int z_from, int x_to, int y_to, int z_to, List<Integer> excludedEntities) {
		this.id = id;
		this.fromCoordinate = new Coordinates(x_from, y_from, z_from);
		this.toCoordinate = new Coordinates(x_to, y_to, z_to);
		this.excludedEntities = excludedEntities;
	}
	
	public void func_145839_a(NBTTagCompound compound) {
		id = compound.func_74779_i("SavedId_id");
		fromCoordinate = new Coordinates(compound.func_74775_l("SavedId_from"));
		toCoordinate = new Coordinates(compound.func_74775_l("SavedId_to"));
		isRendered = compound.func_74767_n("SavedId_rendered");
		
		// Reset first, so that reading a compound without ExcludedEntityList leaves null instead
		// of a previously loaded list.
		excludedEntities = null;
		
		NBTBase baseTag = compound.func_74781_a("ExcludedEntityList");
				
		if (baseTag != null)
		{
			NBTTagList excludedList = (NBTTagList) baseTag;
			excludedEntities = new ArrayList<Integer>();
					
			for (int i = 0; i < excludedList.func_74745_c(); i++)
			{
				// Each id sits in its own compound under wrappedEntityId, matching how
				// func_145841_b writes it; any other tag type there makes the cast fail.
				NBTTagCompound compoundWrapper = excludedList.func_150305_b(i);
				NBTTagInt excludedEntityId = (NBTTagInt)compoundWrapper.func_74781_a("wrappedEntityId");
				excludedEntities.add(excludedEntityId.func_150287_d());
			}
		}
	}

	public void func_145841_b(NBTTagCompound compound) {
		compound.func_74778_a("SavedId_id", id);
		
		NBTTagCompound from = new NBTTagCompound();
		fromCoordinate.func_145841_b(from);
		compound.func_74782_a("SavedId_from", from);
		
		NBTTagCompound to = new NBTTagCompound();
		toCoordinate.func_145841_b(to);
		compound.func_74782_a("SavedId_to", to);
		
		compound.func_74757_a("SavedId_rendered", isRendered);
		
		if (excludedEntities != null)
		{
			NBTTagList excludedList = new NBTTagList();
			
			for (Integer id : excludedEntities)
			{
				NBTTagCompound compoundWrapper = new NBTTagCompound();
				NBTTagInt excludedEntityId = new NBTTagInt(id);
				compoundWrapper.func_74782_a("wrappedEntityId", excludedEntityId);
				excludedList.func_74742_a(compoundWrapper);
			}
			
			compound.func_74782_a("ExcludedEntityList", excludedList);
		}
	}
	
	public String getId() {
		return this.id;
	}
	
	public Coordinates getFromCoordinate() {
		return this.fromCoordinate;
	}
	
	public Coordinates getToCoordinate() {
		return this.toCoordinate;
	}
	
	public boolean isRendered() {
		return isRendered;
	}
	
	public void setRendered(boolean isRendered) {
		this.isRendered = isRendered;
	}
	
	public List<Integer> getExcludedEntities() {
		return excludedEntities;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (this.excludedEntities != null && this.excludedEntities.size() > 0)
		{
			sb.append(" Excluded {");
			
			// Marks the first id so it is written without a leading comma. For example, exclusions
			// 101 and 116 give " Excluded {101, 116}" appended after the bracketed corners.
			boolean first = true;
			for (Integer id : this.excludedEntities)
			{
				if (first)
				{
					sb.append(id);
					first = false;
					continue;
				}
				
				sb.append(", " + id);
			}
			
			sb.append("}");
					
		}
		return this.id + " [" + this.fromCoordinate.toString() + " - " + this.toCoordinate.toString() + "]" + sb.toString();
	}
}
