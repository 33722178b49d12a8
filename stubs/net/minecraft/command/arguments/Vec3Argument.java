// Stand-in for the game's Vec3Argument (Minecraft 1.15.2): a position of three numbers.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.util.math.Vec3d;

public class Vec3Argument implements ArgumentType<Vec3d> {
	public static Vec3Argument func_197301_a() {
		return new Vec3Argument();
	}

	public static Vec3d func_197300_a(CommandContext<CommandSource> context, String name) {
		return context.getArgument(name, Vec3d.class);
	}

	@Override
	public Vec3d parse(StringReader reader) throws CommandSyntaxException {
		double[] xyz = new double[3];
		for (int i = 0; i < xyz.length; i++) {
			if (i > 0) {
				if (!reader.canRead() || reader.peek() != ' ') {
					throw new CommandSyntaxException("Incomplete (expected 3 coordinates)");
				}
				reader.skip();
			}
			// Plain numbers only, kept exactly as typed. The game's vec3 argument also accepts ~
			// and ^, and centres whole x and z values.
			xyz[i] = reader.readDouble();
		}
		return new Vec3d(xyz[0], xyz[1], xyz[2]);
	}
}
