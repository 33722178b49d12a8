/*
 * Catalogues supported mob kinds as enum constants, each pairing a Minecraft entity class with a
 * numeric id and the id of its group: 100 for enemies, 200 for friendly ones. getEntitiesById
 * matches either a group id or a single entry id, and getEntityTypesById, isValidId and
 * getIdListAsString all build on it. Two constants share ChickenEntity and differ only in the
 * settings map they take from EntityHelper; every other constant carries null there.
 */
package de.qualetro.forge.mod.nsz.entities;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.monster.BlazeEntity;
import net.minecraft.entity.monster.CaveSpiderEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.DrownedEntity;
import net.minecraft.entity.monster.ElderGuardianEntity;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.EvokerEntity;
import net.minecraft.entity.monster.GhastEntity;
import net.minecraft.entity.monster.GiantEntity;
import net.minecraft.entity.monster.GuardianEntity;
import net.minecraft.entity.monster.HuskEntity;
import net.minecraft.entity.monster.IllusionerEntity;
import net.minecraft.entity.monster.MagmaCubeEntity;
import net.minecraft.entity.monster.PhantomEntity;
import net.minecraft.entity.monster.PillagerEntity;
import net.minecraft.entity.monster.RavagerEntity;
import net.minecraft.entity.monster.ShulkerEntity;
import net.minecraft.entity.monster.SilverfishEntity;
import net.minecraft.entity.monster.SkeletonEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.monster.VexEntity;
import net.minecraft.entity.monster.VindicatorEntity;
import net.minecraft.entity.monster.WitchEntity;
import net.minecraft.entity.monster.WitherSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.monster.ZombiePigmanEntity;
import net.minecraft.entity.monster.ZombieVillagerEntity;
import net.minecraft.entity.passive.BatEntity;
import net.minecraft.entity.passive.BeeEntity;
import net.minecraft.entity.passive.CatEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.entity.passive.DolphinEntity;
import net.minecraft.entity.passive.FoxEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.passive.MooshroomEntity;
import net.minecraft.entity.passive.OcelotEntity;
import net.minecraft.entity.passive.PandaEntity;
import net.minecraft.entity.passive.ParrotEntity;
import net.minecraft.entity.passive.PigEntity;
import net.minecraft.entity.passive.PolarBearEntity;
import net.minecraft.entity.passive.RabbitEntity;
import net.minecraft.entity.passive.SheepEntity;
import net.minecraft.entity.passive.SnowGolemEntity;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.entity.passive.TurtleEntity;
import net.minecraft.entity.passive.WolfEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;

public enum Entities {
	
	// Enemies
	
	BlazeEntity(BlazeEntity.class, 101, 100),
	CaveSpider(CaveSpiderEntity.class, 104, 100),
	/**
	 * Same class as Chicken below. The IS_JOCKEY entry set to true is the only thing that marks
	 * this one as an enemy, so code that must tell the two apart has to read getAdditionalParams.
	 */
	ChickenJockey(ChickenEntity.class, 105, 100, EntityHelper.ADDITIONAL_MAP_CHICKEN_ENTITY_JOCKEY),
	Creeper(CreeperEntity.class, 107, 100),
	Drowned(DrownedEntity.class, 110, 100),
	ElderGuardian(ElderGuardianEntity.class, 113, 100),
	Enderman(EndermanEntity.class, 116, 100),
	Endermite(EndermiteEntity.class, 119, 100),
	Evoker(EvokerEntity.class, 122, 100),
	Ghast(GhastEntity.class, 125, 100),
	Giant(GiantEntity.class, 128, 100),
	Guardian(GuardianEntity.class, 131, 100),
	Husk(HuskEntity.class, 134, 100),
	Illusioner(IllusionerEntity.class, 137, 100),
	MagmaCube(MagmaCubeEntity.class, 140, 100),
	Phantom(PhantomEntity.class, 143, 100),
	Pillager(PillagerEntity.class, 150, 100),
	Ravager(RavagerEntity.class, 153, 100),
	Shulker(ShulkerEntity.class, 157, 100),
	Silverfish(SilverfishEntity.class, 160, 100),
	Skeleton(SkeletonEntity.class, 163, 100),
	Slime(SlimeEntity.class, 166, 100),
	Spider(SpiderEntity.class, 169, 100),
	Stray(StrayEntity.class, 172, 100),
	Vex(VexEntity.class, 175, 100),
	Vindicator(VindicatorEntity.class, 178, 100),
	Witch(WitchEntity.class, 181, 100),
	WitherSkeleton(WitherSkeletonEntity.class, 184, 100),
	Zombie(ZombieEntity.class, 187, 100),
	ZombiePigman(ZombiePigmanEntity.class, 190, 100),
	ZombieVillager(ZombieVillagerEntity.class, 193, 100),
	
	// Friendly
	
	Bat(BatEntity.class, 201, 200),
	Bee(BeeEntity.class, 204, 200),
	Cat(CatEntity.class, 207, 200),
	Chicken(ChickenEntity.class, 210, 200, EntityHelper.ADDITIONAL_MAP_CHICKEN_ENTITY_NOT_JOCKEY),
	Cow(CowEntity.class, 213, 200), 
	Dolphin(DolphinEntity.class, 216, 200),
	Fox(FoxEntity.class, 222, 200),
	Horse(AbstractHorseEntity.class, 225, 200),
	IronGolem(IronGolemEntity.class, 228, 200),
	Mooshroom(MooshroomEntity.class, 231, 200),
	Ocelot(OcelotEntity.class, 234, 200),
	Panda(PandaEntity.class, 237, 200),
	Parrot(ParrotEntity.class, 240, 200),
	Pig(PigEntity.class, 243, 200),
	PolarBear(PolarBearEntity.class, 247, 200),
	Rabbit(RabbitEntity.class, 250, 200),
	Sheep(SheepEntity.class, 253, 200),
	SnowGolem(SnowGolemEntity.class, 257, 200),
	Squid(SquidEntity.class, 260, 200),
	Turtle(TurtleEntity.class, 263, 200),
	Villager(AbstractVillagerEntity.class, 266, 200),
	Wolf(WolfEntity.class, 269, 200);
	
	/**
	 * Group ids and the display names used by getIdListAsString. A group left out here is still
	 * found by getEntitiesById but never listed. No group id may equal an entry id, or a query
	 * would return the group plus that entry; enemy ids run from 101 to 193 and friendly ids from
	 * 201 to 269, so none clash.
	 */
	private final static Object[][] PARENT_IDS = new Object[][] {{100, "Enemy"}, {200, "Friendly"}};
	
	private Class<? extends Entity> type = null;
	private int id;
	private int parentId;
	/**
	 * Null for every constant built with the three-argument constructor. The two chicken constants
	 * hold the EntityHelper maps by reference, so any change to those maps shows through here.
	 */
	private Map<EntityAdditionalSettings, Object> additionalParams;

	public Class<? extends Entity> getType() {
		return type;
	}

	public int getId() {
		return id;
	}
	
	public int getParentId() {
		return parentId;
	}

	/**
	 * Used by every constant except the two chicken ones, leaving additionalParams null.
	 */
	Entities(Class<? extends Entity> type, int id, int parentId) {
		this(type, id, parentId, null);
	}

	Entities(Class<? extends Entity> type, int id, int parentId, Map<EntityAdditionalSettings, Object> additionalParams) {
		this.type = type;
		this.id = id;
		this.parentId = parentId;
		this.additionalParams = additionalParams;
	}

	/**
	 * Maps the result of getEntitiesById to entity classes in declaration order. The settings map
	 * is dropped, so ChickenJockey and Chicken both become ChickenEntity here and can no longer be
	 * told apart. For example, 100 gives the 31 enemy classes and 105 gives just ChickenEntity.
	 */
	public static List<Class<? extends Entity>> getEntityTypesById(int id) {
		List<Class<? extends Entity>> list = new ArrayList<>();
		for (Entities entity : getEntitiesById(id)) {
			list.add(entity.getType());
		}
		return list;
	}

	/**
	 * Scans every constant and keeps those whose group id or own id equals the argument. So 200
	 * returns all 22 friendly constants, 107 returns only Creeper, and an unknown id such as 300
	 * returns an empty list.
	 */
	public static List<Entities> getEntitiesById(int id) {
		List<Entities> list = new ArrayList<>();
		for (Entities entity : values()) {
			if (entity.getParentId() == id || entity.getId() == id) {
				list.add(entity);
			}
		}
		return list;
	}

	/**
	 * True for 100, 200 and any entry id; false for everything else, including 0 and negative
	 * values.
	 */
	public static boolean isValidId(int id) {
		return getEntitiesById(id).size() > 0;
	}
	
	/**
	 * Lists each group from PARENT_IDS in array order: a header line, then one "id name" line per
	 * entry. For example, "----- Enemy (id = 100) -----" is followed by "101 BlazeEntity" and "104
	 * CaveSpider". Every line ends in a newline, so the text ends with one too.
	 */
	public static String getIdListAsString() {
		StringBuilder sb = new StringBuilder();
		for (Object[] ids : PARENT_IDS) {
			// The elements are boxed Integers and the cast unboxes them; a non-Integer element
			// here would throw ClassCastException.
			int id = (int) ids[0];
			String name = (String) ids[1];
			sb.append("----- " + name + " (id = " + id + ") -----\n");
			for (Entities entity : getEntitiesById(id)) {
				// name() gives the constant name, so BlazeEntity prints with its suffix while the
				// other entries print without one.
				sb.append(entity.getId() + " " + entity.name() + "\n");
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns the stored map itself, or null for constants without extra settings, so callers must
	 * check for null before looking up IS_JOCKEY.
	 */
	public Map<EntityAdditionalSettings, Object> getAdditionalParams() {
		return additionalParams;
	}

}
