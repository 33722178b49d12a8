// Stand-in for Forge's IEventBus (1.15.2).
package net.minecraftforge.eventbus.api;

public interface IEventBus {
	/**
	 * Registers the object's methods annotated @SubscribeEvent that take one event.
	 */
	void register(Object target);

	/**
	 * Calls, in the order registered, each method whose parameter takes the event; true when the
	 * event was cancelled.
	 */
	boolean post(Event event);
}
