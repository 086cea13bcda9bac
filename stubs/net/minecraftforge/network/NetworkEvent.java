// Stand-in for Forge.
package net.minecraftforge.network;
import java.util.concurrent.*;

public class NetworkEvent {
	public static class Context {
		/**
		 * Runs work at once, not queued to the main thread.
		 */
		public CompletableFuture<Void> enqueueWork(Runnable work) { return CompletableFuture.runAsync(work, Runnable::run); }
		public void setPacketHandled(boolean packetHandled) { }
	}
}
