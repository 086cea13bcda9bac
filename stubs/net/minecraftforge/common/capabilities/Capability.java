// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
	private boolean registered;
	Capability(String name) { }
	public boolean isRegistered() { return registered; }
	void register() { registered = true; }
}
