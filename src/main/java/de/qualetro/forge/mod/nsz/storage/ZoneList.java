/*
 * Keeps the zones of one dimension as an ordered list with unique ids, plus a dirty flag. Adding
 * and removing set hasChanged, but reading and writing do not, so the caller has to clear it with
 * setChanged(false) after saving. Reading follows the PersistenceType passed in, uses the NON or
 * latest list key, and hands that same type to each Zone; write always emits the latest key.
 */
package de.qualetro.forge.mod.nsz.storage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraftforge.common.util.Constants;

public class ZoneList implements Iterable<Zone> {

	private static final String IDENTIFIER = "Zones"; // ListNBT (CompoundTag)
	private static final String IDENTIFIER_PERSISTENCE_TYPE_NON = "ListIds_list"; // ListNBT (CompoundTag)

	private PersistenceType persistenceType;

	/**
	 * getList and iterator expose this list directly, so changes made through them skip the
	 * duplicate check and leave hasChanged untouched.
	 */
	private List<Zone> list;

	private boolean hasChanged = false;

	/**
	 * persistenceType stays null here; only read uses it.
	 */
	public ZoneList() {
		list = new ArrayList<>();
	}

	public ZoneList(PersistenceType persistenceType, CompoundNBT compound) {
		this.persistenceType = persistenceType;
		read(compound);
	}

	public boolean addZoneCoordinates(String id, int x_from, int y_from, int z_from, int x_to, int y_to, int z_to) {
		return addZoneCoordinates(id, x_from, y_from, z_from, x_to, y_to, z_to, null);
	}

	/**
	 * Returns false for a duplicate id and leaves the list and hasChanged as they were. Otherwise
	 * the zone is appended, so list order is insertion order.
	 */
	public boolean addZoneCoordinates(String id, int x_from, int y_from, int z_from, int x_to, int y_to, int z_to, List<Integer> excludedEntities) {
		if (contains(id)) {
			return false;
		}
		list.add(new Zone(id, x_from, y_from, z_from, x_to, y_to, z_to, excludedEntities));
		hasChanged = true;
		return true;
	}

	/**
	 * Linear search by exact, case-sensitive id; returns null when none matches.
	 */
	public Zone getZone(String id) {
		for (Zone zone : list) {
			if (zone.getId().equals(id)) {
				return zone;
			}
		}
		return null;
	}

	public int getSize() {
		return list.size();
	}

	public List<Zone> getList() {
		return list;
	}

	public boolean contains(String id) {
		return getZone(id) != null;
	}

	/**
	 * Returns a new sorted list of ids. String natural order is case-sensitive, so "Zeta" sorts
	 * before "alpha".
	 */
	public List<String> getZoneList() {
		ArrayList<String> idList = new ArrayList<>();
		for (Zone savedZones : list) {
			idList.add(savedZones.getId());
		}
		Collections.sort(idList); // Alphabetical order
		return idList;
	}

	/**
	 * Removes the first zone with that id and reports whether one was found; hasChanged is set
	 * only on success.
	 */
	public boolean remove(String id) {
		int index = -1;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getId().equals(id)) {
				index = i;
				break;
			}
		}
		if (index >= 0) {
			list.remove(index);
			hasChanged = true;
			return true;
		}
		return false;
	}

	public void read(CompoundNBT compound) {
		switch (persistenceType) {
			case NON:
				readWithPersistenceType_Non(persistenceType, compound);
				break;
			default:
				readWithPersistenceType_Latest(persistenceType, compound);
				break;
		}
	}

	private void readWithPersistenceType_Latest(PersistenceType persistenceType, CompoundNBT compound) {
		ListNBT tagList = compound.func_150295_c(IDENTIFIER, Constants.NBT.TAG_COMPOUND);
		// Replaces the whole list, so any zones held before the read are discarded.
		list = new ArrayList<>();
		for (int i = 0; i < tagList.size(); i++) {
			list.add(new Zone(persistenceType, tagList.func_150305_b(i)));
		}
	}

	public CompoundNBT write(CompoundNBT compound) {
		ListNBT tagList = new ListNBT();
		for (Zone savedZone : list) {
			CompoundNBT compoundTag = new CompoundNBT();
			savedZone.write(compoundTag);
			tagList.add(compoundTag);
		}
		compound.func_218657_a(IDENTIFIER, tagList);
		return compound;
	}
	
	private void readWithPersistenceType_Non(PersistenceType persistenceType, CompoundNBT compound) {
		ListNBT tagList = compound.func_150295_c(IDENTIFIER_PERSISTENCE_TYPE_NON, Constants.NBT.TAG_COMPOUND);
		list = new ArrayList<>();
		for (int i = 0; i < tagList.size(); i++) {
			list.add(new Zone(persistenceType, tagList.func_150305_b(i)));
		}
	}
	
	public boolean hasChanged() {
		return hasChanged;
	}
	
	public void setChanged(boolean hasChanged) {
		this.hasChanged = hasChanged;
	}
	
	@Override
	public Iterator<Zone> iterator() {
		return list.iterator();
	}

}
