/*
 * Cancels the world join of mob-like entities that appear inside a stored zone of their dimension,
 * unless one of that zone's excluded entity ids lets the entity through. For each join event,
 * onEntityJoinWorldEvent filters entities with mustCheck, refreshes the saved data and asks
 * isInNoSpawnZone. That method walks the dimension's zone list and consults checkEntityCanSpawn
 * for the first zone whose bounds contain the entity. Answers are memoised in a map that is
 * cleared when the saved data object changes or a zone list reports a change.
 */
package de.qualetro.forge.mod.nsz;

import de.qualetro.forge.mod.nsz.entities.Entities;
import de.qualetro.forge.mod.nsz.entities.EntityAdditionalSettings;
import de.qualetro.forge.mod.nsz.storage.Dimension;
import de.qualetro.forge.mod.nsz.storage.NSZSavedData;
import de.qualetro.forge.mod.nsz.storage.Zone;
import de.qualetro.forge.mod.nsz.storage.ZoneList;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.FlyingEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.monster.MonsterEntity;
import net.minecraft.entity.monster.SlimeEntity;
import net.minecraft.entity.passive.AmbientEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.ChickenEntity;
import net.minecraft.entity.passive.DolphinEntity;
import net.minecraft.entity.passive.GolemEntity;
import net.minecraft.entity.passive.SquidEntity;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.logging.log4j.Logger;

/**
 * EntityJoinWorldEvent
 */
public class SpawningEvent {
	private Logger logger;
	/**
	 * Shared with the mod's main object; only isLogging is read, to choose info or debug level for
	 * prevented spawns.
	 */
	private SessionStates states;
	/**
	 * The saved data of the running server, looked up again for each checked entity.
	 */
	private NSZSavedData worldData = null;
	/**
	 * Cached spawn decisions keyed by dimension, zone id and entity class name (plus the chicken
	 * flag). The whole cache is dropped whenever a zone list reports a change or the saved data is
	 * another server's.
	 */
	private HashMap<String, Boolean> cacheEntityCanSpawn = new HashMap<>();

	public SpawningEvent(Logger logger, SessionStates states) {
		this.logger = logger;
		this.states = states;
	}

	@SubscribeEvent
	public void onEntityJoinWorldEvent(EntityJoinWorldEvent event) {
		// Entities rejected by mustCheck, or events whose world has field_72995_K set, return at
		// once without touching the saved data or the cache.
		if (!event.getWorld().field_72995_K && mustCheck(event.getEntity())) {
			// This is the same world lookup that NSZCommand.getWorldData uses, so the commands and
			// this check read and write one NSZSavedData for all dimensions.
			ServerWorld world = DimensionManager.getWorld(event.getEntity().func_184102_h(), DimensionType.field_223227_a_, false, false);
			// A new server in the same game brings its own saved data; no cached answer of the
			// last one is kept.
			if(worldData != NSZSavedData.get(world)) {
				worldData = NSZSavedData.get(world);
				cacheEntityCanSpawn.clear();
			}
			// While disabled, the event is left uncancelled, but the cache is kept for when
			// spawning checks are enabled again.
			if(!worldData.isEnabled()) {
				return;
			}
			
			logger.debug("Check spawning of " + event.getEntity().func_200200_C_() + " at location " + event.getEntity().func_213303_ch().field_72450_a + " " + event.getEntity().func_213303_ch().field_72448_b + " " + event.getEntity().func_213303_ch().field_72449_c);
			// A cancelled EntityJoinWorldEvent keeps the entity out of the world.
			if (isInNoSpawnZone(event.getEntity())) {
				event.setCanceled(true);
			}
		}
	}

	/**
	 * Entities of any other type, such as players or dropped items, are never checked, so zones
	 * cannot block them.
	 */
	private boolean mustCheck(Entity entity) {
		// Only check mobs
		if (entity instanceof AnimalEntity || entity instanceof FlyingEntity || entity instanceof MonsterEntity
				|| entity instanceof SlimeEntity || entity instanceof GolemEntity || entity instanceof AmbientEntity
				|| entity instanceof DolphinEntity || entity instanceof SquidEntity
				|| entity instanceof AbstractVillagerEntity) {
			return true;
		}
		return false;
	}	
	
	/**
	 * Returns true only when the entity lies inside a zone and checkEntityCanSpawn refuses it. A
	 * missing dimension or missing zones means the spawn is allowed.
	 */
	private boolean isInNoSpawnZone(Entity entity) {		
		Dimension dimension = Dimension.getDimensionOfEntity(entity);
		if (dimension == null) {
			logger.error("Invalid dimension of entity: " + entity.field_71093_bK.toString());
			return false;
		}
		
		if (worldData == null || worldData.getDimensionZonesMap() == null || worldData.getDimensionZonesMap().size() == 0 || worldData.getDimensionZonesMap().get(dimension) == null) {
			logger.debug("No saved ids found (dimension: " + dimension.getKey() + ")");
			return false;
		}

		ZoneList zoneList = worldData.getDimensionZonesMap().get(dimension);
		// The flag is reset after clearing, so only the first check after a zone change drops the
		// cache. The clear covers every dimension, not just this one.
		if (zoneList.hasChanged()) {			
			cacheEntityCanSpawn.clear();
			zoneList.setChanged(false);
		}
	
		// Example: a zone from x 10 to x 20 accepts entity x values from 9.0 to 21.0, so x 21.0 is
		// inside but x 21.5 is not. The same test applies to y and z. Zones are taken in list
		// order.
		for (Zone zone : zoneList.getList()) {
			// +-1 to also prevent spawning of mobs at the border
			if ((entity.func_213303_ch().field_72450_a >= (zone.getFromCoordinate().getX() - 1) && entity.func_213303_ch().field_72450_a <= (zone.getToCoordinate().getX() + 1))
					&&
					(entity.func_213303_ch().field_72448_b >= (zone.getFromCoordinate().getY() - 1) && entity.func_213303_ch().field_72448_b <= (zone.getToCoordinate().getY() + 1))
					&&
					(entity.func_213303_ch().field_72449_c >= (zone.getFromCoordinate().getZ() - 1) && entity.func_213303_ch().field_72449_c <= (zone.getToCoordinate().getZ() + 1))) {
				// An allowed entity returns at once, so later overlapping zones in the list are
				// never consulted.
				if(checkEntityCanSpawn(zone, entity)) {
					return false;
				}
				if(states.isLogging()) {
					logger.info("Prevented spawning of " + entity.func_200200_C_() + " in zone " + zone.toString());
				} else {
					logger.debug("Prevented spawning of " + entity.func_200200_C_() + " in zone " + zone.toString());
				}
				return true;
			}
		}
		logger.debug("Location is not in a no spawn zone");
		return false;
	}
	
	/**
	 * Decides whether the entity may spawn in this zone despite the zone, using the cache or the
	 * zone's excluded ids. Each id can map to several Entities entries. The first entry whose type
	 * matches and whose extra settings hold allows the spawn. If no entry allows it, false is
	 * cached.
	 */
	private boolean checkEntityCanSpawn(Zone zone, Entity entity) {		
		// Example key: zone "farm" with a chicken gives dimension + "farm" + class name + "true" or
		// "false". The dimension keeps apart zones of one id in two dimensions, and the flag keeps
		// apart jockey and non-jockey chickens.
		String key = entity.field_71093_bK + zone.getId() + entity.getClass().getName();
		if(entity instanceof ChickenEntity) {
			key += ((ChickenEntity)entity).func_152116_bZ();
		}
		if(cacheEntityCanSpawn.containsKey(key)) {
			return cacheEntityCanSpawn.get(key);
		}
		
		if(zone.getExcludedEntities() != null && zone.getExcludedEntities().size() > 0) {
			for(Integer excludedId : zone.getExcludedEntities()) {
				for(Entities canSpawnEntity: Entities.getEntitiesById(excludedId)) {

					// isAssignableFrom also matches subclasses, so an entry for a base type
					// exempts every entity derived from it.
					if(canSpawnEntity.getType().isAssignableFrom(entity.getClass())) {
						Map<EntityAdditionalSettings, Object> addSettings = canSpawnEntity.getAdditionalParams();
						boolean canSpawn = true;
						if(addSettings != null) {
							for(EntityAdditionalSettings settings: addSettings.keySet()) {
								switch (settings) {
									case IS_JOCKEY:
										// The entity is cast to ChickenEntity here, so only
										// entries whose type is ChickenEntity or a subclass may
										// carry IS_JOCKEY.
										boolean isChickenJockey = (boolean)addSettings.get(settings);
										// The entity passes only when its func_152116_bZ flag
										// equals the setting: true lets only that flag's chickens
										// through, false only the others.
										if(isChickenJockey) {
											canSpawn = ((ChickenEntity)entity).func_152116_bZ();
										} else {
											canSpawn = !((ChickenEntity)entity).func_152116_bZ();
										}
										break;
								}
							}
						}
						
						// A failed settings check does not end the search; later entries of the
						// same or another excluded id may still allow the entity.
						if(canSpawn) {
							cacheEntityCanSpawn.put(key, true);
							return true;
						}
					}
				}
			}
		}
		
		// Refusals are cached too, so a repeated entity type in the same zone skips the id loops.
		cacheEntityCanSpawn.put(key, false);
		return false;
	}
}
