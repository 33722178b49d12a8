// Stand-in for the game's CompoundNBT (Minecraft 1.15.2): named tags. A getter gives its type's
// default when the tag is absent or of another type.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompoundNBT implements INBT {
	private final Map<String, INBT> tags = new HashMap<>();

	@Override
	public byte func_74732_a() {
		return 10;
	}

	public int func_186856_d() {
		return tags.size();
	}

	public INBT func_218657_a(String key, INBT value) {
		return tags.put(key, value);
	}

	public INBT func_74781_a(String key) {
		return tags.get(key);
	}

	public void func_74778_a(String key, String value) {
		tags.put(key, new StringNBT(value));
	}

	public String func_74779_i(String key) {
		INBT tag = tags.get(key);
		return tag instanceof StringNBT ? ((StringNBT) tag).value : "";
	}

	public void func_74757_a(String key, boolean value) {
		tags.put(key, new ByteNBT((byte) (value ? 1 : 0)));
	}

	public boolean func_74767_n(String key) {
		INBT tag = tags.get(key);
		// Only a ByteNBT counts here, while the game's getter reads any numeric tag and takes it
		// as true when it is not zero.
		return tag instanceof ByteNBT && ((ByteNBT) tag).value != 0;
	}

	public void func_74768_a(String key, int value) {
		tags.put(key, new IntNBT(value));
	}

	public int func_74762_e(String key) {
		INBT tag = tags.get(key);
		// Only an IntNBT gives its value here, while the game's getter also converts any other
		// numeric tag, such as a byte or a long.
		return tag instanceof IntNBT ? ((IntNBT) tag).value : 0;
	}

	public void func_197646_b(String key, List<Integer> value) {
		int[] array = new int[value.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = value.get(i);
		}
		tags.put(key, new IntArrayNBT(array));
	}

	public int[] func_74759_k(String key) {
		INBT tag = tags.get(key);
		return tag instanceof IntArrayNBT ? ((IntArrayNBT) tag).value : new int[0];
	}

	public CompoundNBT func_74775_l(String key) {
		INBT tag = tags.get(key);
		return tag instanceof CompoundNBT ? (CompoundNBT) tag : new CompoundNBT();
	}

	/**
	 * An empty list when absent, or when its elements are of another type.
	 */
	public ListNBT func_150295_c(String key, int type) {
		INBT tag = tags.get(key);
		if (tag instanceof ListNBT && (((ListNBT) tag).isEmpty() || ((ListNBT) tag).get(0).func_74732_a() == type)) {
			return (ListNBT) tag;
		}
		return new ListNBT();
	}
}
