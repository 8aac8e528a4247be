// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag (1.20.1): not the game.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Named values: numbers, strings, booleans (as bytes), UUIDs (as two longs) and nested tags. A missing or
 * differently typed key reads as 0, "", false or an empty compound, as in the game.
 */
public class CompoundTag implements Tag {
	private final Map<String, Object> tags = new LinkedHashMap<>();

	/** put */
	public Tag m_128365_(String key, Tag value) {
		Object old = tags.put(key, value);
		return old instanceof Tag t ? t : null;
	}

	public Tag put(String key, Tag value) {
		return m_128365_(key, value);
	}

	/** putInt */
	public void m_128405_(String key, int value) {
		tags.put(key, value);
	}

	public void putInt(String key, int value) {
		m_128405_(key, value);
	}

	/** putDouble */
	public void m_128347_(String key, double value) {
		tags.put(key, value);
	}

	public void putDouble(String key, double value) {
		m_128347_(key, value);
	}

	/** putString */
	public void m_128359_(String key, String value) {
		tags.put(key, value);
	}

	public void putString(String key, String value) {
		m_128359_(key, value);
	}

	/** putBoolean */
	public void m_128379_(String key, boolean value) {
		tags.put(key, (byte) (value ? 1 : 0));
	}

	public void putBoolean(String key, boolean value) {
		m_128379_(key, value);
	}

	/** putUUID */
	public void m_128362_(String key, UUID value) {
		// Two longs in this stub; the game stores a UUID as an array of four ints, and its hasUUID
		// checks for that form.
		tags.put(key, new long[] { value.getMostSignificantBits(), value.getLeastSignificantBits() });
	}

	/** hasUUID */
	public boolean m_128403_(String key) {
		return tags.get(key) instanceof long[] a && a.length == 2;
	}

	/** getUUID */
	public UUID m_128342_(String key) {
		long[] a = (long[]) tags.get(key);
		return new UUID(a[0], a[1]);
	}

	/** contains */
	public boolean m_128441_(String key) {
		return tags.containsKey(key);
	}

	/** getInt */
	public int m_128451_(String key) {
		return tags.get(key) instanceof Number n ? n.intValue() : 0;
	}

	public int getInt(String key) {
		return m_128451_(key);
	}

	/** getDouble */
	public double m_128459_(String key) {
		return tags.get(key) instanceof Number n ? n.doubleValue() : 0;
	}

	public double getDouble(String key) {
		return m_128459_(key);
	}

	/** getString */
	public String m_128461_(String key) {
		return tags.get(key) instanceof String s ? s : "";
	}

	public String getString(String key) {
		return m_128461_(key);
	}

	/** getBoolean */
	public boolean m_128471_(String key) {
		return tags.get(key) instanceof Number n && n.byteValue() != 0;
	}

	public boolean getBoolean(String key) {
		return m_128471_(key);
	}

	/** getCompound */
	public CompoundTag m_128469_(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public CompoundTag getCompound(String key) {
		return m_128469_(key);
	}

	/** remove */
	public void m_128473_(String key) {
		tags.remove(key);
	}

	public void remove(String key) {
		m_128473_(key);
	}

	/** isEmpty */
	public boolean m_128456_() {
		return tags.isEmpty();
	}

	/** merge: nested compounds merge, other values replace. */
	public CompoundTag m_128391_(CompoundTag other) {
		for (Map.Entry<String, Object> e : other.tags.entrySet()) {
			if (e.getValue() instanceof CompoundTag c && tags.get(e.getKey()) instanceof CompoundTag mine)
				mine.m_128391_(c);
			else
				tags.put(e.getKey(), copyOf(e.getValue()));
		}
		return this;
	}

	private static Object copyOf(Object v) {
		return v instanceof Tag t ? t.m_6426_() : v instanceof long[] a ? a.clone() : v;
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag c = new CompoundTag();
		tags.forEach((k, v) -> c.tags.put(k, copyOf(v)));
		return c;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof CompoundTag c) || c.tags.size() != tags.size())
			return false;
		for (Map.Entry<String, Object> e : tags.entrySet()) {
			Object v = c.tags.get(e.getKey());
			if (e.getValue() instanceof long[] a ? !(v instanceof long[] b && java.util.Arrays.equals(a, b)) : !e.getValue().equals(v))
				return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Hashes only the keys, where the game hashes keys and values; equal tags still hash alike
		// because they share keys.
		return tags.keySet().hashCode();
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		// Numbers print without the game's SNBT type suffixes (such as 1b or 2.0d), and UUIDs
		// print in dashed form, not as an int array.
		tags.forEach((k, v) -> sb.append(sb.length() > 1 ? "," : "").append(k).append(':')
				.append(v instanceof long[] a ? new UUID(a[0], a[1]).toString() : v instanceof String s ? '"' + s + '"' : String.valueOf(v)));
		return sb.append('}').toString();
	}

	/** Stand-in: the live key/value map (Integer, Double, String, Byte, long[] UUID, Tag ...), for saving to disk. */
	public Map<String, Object> entries() {
		return tags;
	}
}
