/*
 * Cancels the arrival of living entities in a world when their position falls inside a saved
 * no-spawn zone, unless that zone excludes the entity's class. onEntityJoinWorldEvent refreshes
 * the world data it holds, stops when the feature is disabled, and asks isInNoSpawnZone, which
 * scans the zones in list order and consults checkEntityCanSpawn for the first zone containing the
 * entity. Answers per zone and class are cached in a map that is cleared when the world's data
 * object differs from the last one, or when the list's changed flag, set by NSZCommand, is seen.
 */
package de.qualetro.forge.mod;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import de.qualetro.forge.mod.entity.Entities;
import de.qualetro.forge.mod.tileentities.ListIds;
import de.qualetro.forge.mod.tileentities.SavedId;
import de.qualetro.forge.mod.worldsaveddata.CustomWorldSavedData;

import java.util.HashMap;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.EntityBlaze;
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
import net.minecraft.world.World;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

import org.apache.logging.log4j.Logger;

public class SpawningEvent {
	private Logger logger;
	private SessionStates states;
	/**
	 * The saved data of the world that fired the event, looked up again for each event.
	 */
	private CustomWorldSavedData worldData = null;
	
	/**
	 * Keyed by zone id followed by entity class name, and holds whether that class may spawn in
	 * that zone. Cleared whenever the saved list reports a change or the world's data is another.
	 */
	private HashMap<String, Boolean> cacheEntityCanSpawn = new HashMap<String, Boolean>();
	
	public SpawningEvent(Logger logger, SessionStates states) {
		this.logger = logger;
		this.states = states;
	}
    
    @SubscribeEvent
    public void onEntityJoinWorldEvent(EntityJoinWorldEvent event) {
        // Only EntityLiving instances are checked; every other entity joins without being looked
        // at.
        if (!(event.entity instanceof EntityLiving)) {
        	return;
        }
        
        World world = event.world;
        // Another world brings its own saved data; no cached answer of the last one is kept.
        if (worldData != CustomWorldSavedData.get(world)) {
	        worldData = CustomWorldSavedData.get(world);
	        cacheEntityCanSpawn.clear();
        }
        
        if (!worldData.isEnabled()) {
        	// disabled
        	return;
        }
        
    	logger.debug("Check spawning of " + event.entity.getClass().getSimpleName() + " at location "+ event.entity.field_70165_t + " " + event.entity.field_70163_u + " " + event.entity.field_70161_v);
        if (isInNoSpawnZone(event.entity)) {
        	event.setCanceled(true);
        }
    }
    
    private boolean isInNoSpawnZone(Entity entity) {
        // A missing or empty zone list means nothing is blocked.
        if (worldData == null || worldData.getSavedIds() == null || worldData.getSavedIds().getSize() == 0) {
        	logger.debug("No saved ids found");
			return false;
		}
        
        ListIds savedIds = worldData.getSavedIds();
        // The changed flag is consumed here, so each edit made through the command empties the
        // cache once, and later checks can fill it again.
        if (savedIds.hasChanged()) {
        	cacheEntityCanSpawn.clear();
        	savedIds.setChanged(false);
        }
        
        // Each box is widened by one block on every side: for a zone from (0,60,0) to (10,70,10),
        // x = -1.0 and x = 11.0 count as inside, while x = 11.5 does not. The first zone
        // containing the entity decides, so with overlapping zones the later ones are never
        // consulted.
        for (SavedId savedId : savedIds.getList()) {
			if (entity.field_70165_t >= savedId.getFromCoordinate().getX()-1 && entity.field_70165_t <= savedId.getToCoordinate().getX()+1
					&& entity.field_70163_u >= savedId.getFromCoordinate().getY()-1 && entity.field_70163_u <= savedId.getToCoordinate().getY()+1
					&& entity.field_70161_v >= savedId.getFromCoordinate().getZ()-1 && entity.field_70161_v <= savedId.getToCoordinate().getZ()+1) {

				if (checkEntityCanSpawn(savedId, entity)) {
					return false;
				} else {
					// The session's logging flag raises this message from debug to info level.
					if (states.isLogging()) {
						logger.info("Prevented spawning of " + entity.getClass().getSimpleName() + " in zone " + savedId.toString());
					} else {
						logger.debug("Prevented spawning of " + entity.getClass().getSimpleName() + " in zone " + savedId.toString());
					}	
					return true;
				}
			}
		}

        logger.debug("Location is not in a no spawn zone");
        return false;
    }
    
    /**
     * A cached answer is returned first; otherwise each excluded id is expanded through
     * Entities.getEntitiesById and compared by exact class, so a subclass of an excluded type does
     * not match. Both outcomes are cached under the zone id followed directly by the fully
     * qualified class name.
     */
    private boolean checkEntityCanSpawn(SavedId savedId, Entity entity) {
    	if (cacheEntityCanSpawn.containsKey(savedId.getId() + entity.getClass().getName())) {
    		return cacheEntityCanSpawn.get(savedId.getId() + entity.getClass().getName());
    	}
		if (savedId.getExcludedEntities() != null && savedId.getExcludedEntities().size() > 0) {
			for (Integer excludedId :  savedId.getExcludedEntities()) {
				for (Entities canSpawnEntity : Entities.getEntitiesById(excludedId)) {
					if (entity.getClass() == canSpawnEntity.getType()) {
						cacheEntityCanSpawn.put(savedId.getId() + entity.getClass().getName(), true);
						return true;
					}
				}
			}
		}
		cacheEntityCanSpawn.put(savedId.getId() + entity.getClass().getName(), false);
		return false;
	}

	/**
	 * Returns true when the entity is an instance, subclasses included, of one of the fourteen
	 * monster types listed; for any other type it logs at debug level and returns false.
	 */
	private boolean isIncludedEntity(Entity entity) {
        if (!(entity instanceof EntityBlaze)
        		&& !(entity instanceof EntityCaveSpider)
        		&& !(entity instanceof EntityCreeper)
        		&& !(entity instanceof EntityEnderman)
        		&& !(entity instanceof EntityGhast)
        		&& !(entity instanceof EntityGiantZombie)
        		&& !(entity instanceof EntityMagmaCube)
        		&& !(entity instanceof EntityPigZombie)
        		&& !(entity instanceof EntitySilverfish)
        		&& !(entity instanceof EntitySkeleton)
        		&& !(entity instanceof EntitySlime)
        		&& !(entity instanceof EntitySpider)
        		&& !(entity instanceof EntityWitch)
        		&& !(entity instanceof EntityZombie)) {
        		
        	logger.debug("Skip spawn preventing of entity " + entity.getClass().getName());	
        	return false;
        }
        
        return true;
    }
}
