// Stand-in for the game's DimensionSavedDataManager (Minecraft 1.15.2): the saved data of one
// dimension, a file <name>.dat each in its data folder. A compound is stored with Java
// serialisation, not in the game's NBT file format.
package net.minecraft.world.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;

public class DimensionSavedDataManager {
	private final Map<String, WorldSavedData> data = new HashMap<>();
	private final File folder;

	public DimensionSavedDataManager(File folder) {
		this.folder = folder;
	}

	/**
	 * The same instance for a name on every call; the first call loads it from its file when
	 * there is one.
	 */
	@SuppressWarnings("unchecked")
	public <T extends WorldSavedData> T func_215752_a(Supplier<T> supplier, String name) {
		T saved = (T) data.get(name);
		if (saved == null) {
			saved = supplier.get();
			File file = new File(folder, name + ".dat");
			if (file.exists()) {
				try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
					saved.func_76184_a((CompoundNBT) in.readObject());
				} catch (IOException | ClassNotFoundException e) {
					throw new IllegalStateException("Could not load " + file, e);
				}
			}
			data.put(name, saved);
		}
		return saved;
	}

	/**
	 * Writes each instance marked dirty to its file.
	 */
	public void save() throws IOException {
		for (Map.Entry<String, WorldSavedData> entry : data.entrySet()) {
			if (entry.getValue().func_76188_b()) {
				folder.mkdirs();
				try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, entry.getKey() + ".dat")))) {
					out.writeObject(entry.getValue().func_189551_b(new CompoundNBT()));
				}
				entry.getValue().func_76186_a(false);
			}
		}
	}
}
