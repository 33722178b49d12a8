package de.qualetro.forge.mod.nsz;

/**
 * State of the running session, shared by the main mod file and the spawn handler. Logging is off,
 * so prevented spawns are logged at debug level.
 */
public class SessionStates {
	private boolean logging = false;
	
	public boolean isLogging() {
		return logging;
	}
}
