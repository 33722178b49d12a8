// Stand-in for the game's Entity (Minecraft 1.15.2): a world, a dimension, a position and a name.
package net.minecraft.entity;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class Entity {
	public World field_70170_p;
	public DimensionType field_71093_bK;
	private Vec3d position = new Vec3d(0, 0, 0);

	public void func_70107_b(double x, double y, double z) {
		position = new Vec3d(x, y, z);
	}

	public Vec3d func_213303_ch() {
		return position;
	}

	public MinecraftServer func_184102_h() {
		return field_70170_p.func_73046_m();
	}

	/**
	 * The kind of the entity: its class name without "Entity", e.g. "Zombie".
	 */
	public ITextComponent func_200200_C_() {
		return new StringTextComponent(getClass().getSimpleName().replaceAll("Entity$", ""));
	}
}
