// Stand-in for Forge.
package net.minecraftforge.common;
import java.util.*;

public class ForgeConfigSpec {
	private final Map<String, ConfigValue<?>> values;
	private ForgeConfigSpec(Map<String, ConfigValue<?>> values) { this.values = values; }
	public Map<String, ConfigValue<?>> getValues() { return values; }
	public static class Builder {
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
		/**
		 * Comments are discarded.
		 */
		public Builder comment(String comment) { return this; }
		public BooleanValue define(String path, boolean defaultValue) { return add(path, new BooleanValue(defaultValue)); }
		/**
		 * Bounds are dropped, so values are never checked or corrected against them, unlike Forge.
		 */
		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(path, new DoubleValue(defaultValue));
		}
		public IntValue defineInRange(String path, int defaultValue, int min, int max) { return add(path, new IntValue(defaultValue)); }
		private <V extends ConfigValue<?>> V add(String path, V value) { values.put(path, value); return value; }
		public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
	}
	public static class ConfigValue<T> {
		private final T defaultValue;
		private T value;
		ConfigValue(T defaultValue) { this.defaultValue = defaultValue; this.value = defaultValue; }
		public T get() { return value; }
		public void set(T value) { this.value = value; }
		public T getDefault() { return defaultValue; }
	}
	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(Boolean defaultValue) { super(defaultValue); }
	}
	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(Double defaultValue) { super(defaultValue); }
	}
	public static class IntValue extends ConfigValue<Integer> {
		IntValue(Integer defaultValue) { super(defaultValue); }
	}
}
