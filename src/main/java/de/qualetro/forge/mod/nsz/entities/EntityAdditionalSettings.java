/*
 * Keys for the per-constant settings maps that Entities carries.
 */
package de.qualetro.forge.mod.nsz.entities;

public enum EntityAdditionalSettings {
	
	IS_JOCKEY
	
}
