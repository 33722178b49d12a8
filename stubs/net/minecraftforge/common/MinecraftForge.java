// Stand-in for Forge's MinecraftForge (1.15.2). EVENT_BUS is not final here: a start of the game
// begins with a new, empty bus (see the launcher).
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
	public static IEventBus EVENT_BUS = new EventBus();
}
