// Stand-in for Minecraft.
package net.minecraft.nbt;
import java.util.*;

public class CompoundTag implements Tag {
	private static final int STRING = 8;
	private static final int ANY_NUMERIC = 99;
	private final Map<String, Object> values = new HashMap<>();
	public byte getId() { return TAG_COMPOUND; }
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.copy() : value));
		return copy;
	}
	public boolean m_128425_(String key, int type) {
		Object value = values.get(key);
		// Every number reports 99, so asking for one numeric type, such as 3 for an int, gives
		// false here; the game matches both the exact type and 99.
		int id = value instanceof Tag tag ? tag.getId() : value instanceof String ? STRING : ANY_NUMERIC;
		return value != null && id == type;
	}
	public Tag m_128365_(String key, Tag tag) { return (Tag) values.put(key, tag); }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }
	public ListTag m_128437_(String key, int type) {
		return values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
	}
	public void putInt(String key, int value) { values.put(key, value); }
	public int getInt(String key) { return number(key).intValue(); }
	public void m_128347_(String key, double value) { values.put(key, value); }
	public double m_128459_(String key) { return number(key).doubleValue(); }
	public void m_128356_(String key, long value) { values.put(key, value); }
	public long m_128454_(String key) { return number(key).longValue(); }
	public void m_128359_(String key, String value) { values.put(key, value); }
	public String m_128461_(String key) { return values.get(key) instanceof String value ? value : ""; }
	public void m_128473_(String key) { values.remove(key); }
	private Number number(String key) { return values.get(key) instanceof Number number ? number : 0; }
	@Override
	public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }
	@Override
	public int hashCode() { return values.hashCode(); }
}
