// Stand-in for the game's DimensionArgument (Minecraft 1.15.2): a dimension id, "minecraft:" may
// be left out.
package net.minecraft.command.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.world.dimension.DimensionType;

public class DimensionArgument implements ArgumentType<DimensionType> {
	public static DimensionArgument func_212595_a() {
		return new DimensionArgument();
	}

	public static DimensionType func_212592_a(CommandContext<CommandSource> context, String name) {
		return context.getArgument(name, DimensionType.class);
	}

	@Override
	public DimensionType parse(StringReader reader) throws CommandSyntaxException {
		// Takes everything up to the next space. The game instead reads a resource location, which
		// stops at the first character not allowed in one.
		String id = reader.getRemaining().split(" ", 2)[0];
		reader.setCursor(reader.getCursor() + id.length());
		if (!id.contains(":")) {
			id = "minecraft:" + id;
		}
		// Only these three dimensions are known; the game looks the id up in the dimension
		// registry.
		for (DimensionType type : new DimensionType[] {DimensionType.field_223227_a_, DimensionType.field_223228_b_, DimensionType.field_223229_c_}) {
			if (type.toString().equals(id)) {
				return type;
			}
		}
		throw new CommandSyntaxException("Unknown dimension '" + id + "'");
	}
}
