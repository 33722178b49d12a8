// Stand-in for the game's ChickenEntity (Minecraft 1.15.2), with its jockey flag.
package net.minecraft.entity.passive;

public class ChickenEntity extends AnimalEntity {
	private boolean chickenJockey;

	public boolean func_152116_bZ() {
		return chickenJockey;
	}

	public void func_152117_i(boolean chickenJockey) {
		this.chickenJockey = chickenJockey;
	}
}
