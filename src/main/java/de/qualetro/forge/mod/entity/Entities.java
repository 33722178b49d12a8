/*
 * Ties each listed entity class to a numeric id and to a parent id that groups it: 100 for the
 * first thirteen constants and 200 for the last ten. Lookups match either a constant's own id or
 * its parent id, so a parent id selects its whole group and a member id selects one constant.
 * getEntityTypesById, isValidId and getIdListAsString all build on getEntitiesById, which scans
 * values() in declaration order.
 */
package de.qualetro.forge.mod.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntityCreeper;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.entity.monster.EntityGhast;
import net.minecraft.entity.monster.EntityGiantZombie;
import net.minecraft.entity.monster.EntityMagmaCube;
import net.minecraft.entity.monster.EntityPigZombie;
import net.minecraft.entity.monster.EntitySilverfish;
import net.minecraft.entity.monster.EntitySkeleton;
import net.minecraft.entity.monster.EntitySlime;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityHorse;
import net.minecraft.entity.passive.EntityMooshroom;
import net.minecraft.entity.passive.EntityOcelot;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.passive.EntityWolf;

public enum Entities
{
	 /**
	  * Own ids in this group run from 101 to 125 with gaps, and none equals a parent id, so no
	  * constant can match a lookup twice.
	  */
	 CaveSpider(EntityCaveSpider.class, 101, 100), 
	 Creeper(EntityCreeper.class, 102, 100), 
	 Enderman(EntityEnderman.class, 104, 100), 
	 Ghast(EntityGhast.class, 107, 100), 
	 GiantZombie(EntityGiantZombie.class, 108, 100),
	 MagmaCube(EntityMagmaCube.class, 112, 100),
	 PigZombie(EntityPigZombie.class, 113, 100),
	 Silverfish(EntitySilverfish.class, 115, 100),
	 Skeleton(EntitySkeleton.class, 116, 100),
	 Slime(EntitySlime.class, 117, 100),
	 Spider(EntitySpider.class, 119, 100), 
	 Witch(EntityWitch.class, 123, 100),
	 Zombie(EntityZombie.class, 125, 100),

	 Chicken(EntityChicken.class, 202, 200),
	 Cow(EntityCow.class, 203, 200),
	 Horse(EntityHorse.class, 205, 200),
	 Mooshroom(EntityMooshroom.class, 207, 200),
	 Ocelot(EntityOcelot.class, 209, 200),
	 Pig(EntityPig.class, 211, 200),
	 Sheep(EntitySheep.class, 213, 200),
	 Squid(EntitySquid.class, 215, 200),
	 Villager(EntityVillager.class, 216, 200),
	 Wolf(EntityWolf.class, 217, 200);
	
	// Parent id groups as { id, name } pairs, listed by getIdListAsString.
	private static final Object[][] PARENT_IDS = { { 100, "Enemy" }, { 200, "Friendly" } };
	
	private Class<? extends Entity> type = null;
	private int id;
	private int parentId;
	
	public Class<? extends Entity> getType() {
		return type;
	}
	
	public int getId() {
		return id;
	}
	
	public int getParentId() {
		return parentId;
	}
	
	Entities(Class<? extends Entity> type, int id, int parentId) {
		this.type = type;
		this.id = id;
		this.parentId = parentId;
	}
	
	/**
	 * Uses the same matching as getEntitiesById and maps each match to its class in the same
	 * order, so a parent id gives several classes.
	 */
	public static List<Class<? extends Entity>> getEntityTypesById(int id)
	{
		List<Class<? extends Entity>> list = new ArrayList<Class<? extends Entity>>();
		
		for (Entities entity : getEntitiesById(id))
		{
			list.add(entity.getType());
		}
		
		return list;
	}
	
	/**
	 * Returns a new list on each call. For example, 100 yields all thirteen group-100 constants,
	 * 116 yields only Skeleton, and an unused id such as 103 yields an empty list.
	 */
	public static List<Entities> getEntitiesById(int id)
	{
		List<Entities> list = new ArrayList<Entities>();
				
		for (Entities entity : Entities.values())
		{
			if (entity.getParentId() == id || entity.getId() == id)
				list.add(entity);
		}

		return list;
	}
	
	/**
	 * True for any own id or parent id that matches at least one constant, so 100 and 200 both
	 * count as valid.
	 */
	public static boolean isValidId(int id)
	{
		return getEntitiesById(id).size() > 0;
	}
	
	public static String getIdListAsString()
	{
		StringBuilder sb = new StringBuilder();
		
		for (Object[] ids : PARENT_IDS)
		{
			// Each PARENT_IDS row must hold an Integer and then a String, or these casts throw
			// ClassCastException.
			int id = (Integer) ids[0];
			String name = (String) ids[1];
			
			sb.append("----- " + name + " (id = " + id + ") -----\n");
			
			// Because the parent id is passed, every member of the group is listed, for example
			// the line "116 Skeleton" under the Enemy header.
			for (Entities entity : Entities.getEntitiesById(id))
			{
				sb.append(entity.getId() + " " + entity.name() + "\n");
			}
		}
		
		return sb.toString();
	}
}
