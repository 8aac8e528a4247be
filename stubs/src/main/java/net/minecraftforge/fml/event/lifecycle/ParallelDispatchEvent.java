// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent (1.20.1): not the game.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/** A setup event whose enqueued work runs on the main thread after every listener has seen the event. */
public class ParallelDispatchEvent extends Event {
	private final List<Runnable> work = new ArrayList<>();

	public CompletableFuture<Void> enqueueWork(Runnable r) {
		CompletableFuture<Void> f = new CompletableFuture<>();
		work.add(() -> {
			try {
				r.run();
				f.complete(null);
			} catch (RuntimeException e) {
				f.completeExceptionally(e);
				throw e;
			}
		});
		return f;
	}

	/** Runs the enqueued work in order (the host calls it after posting). */
	public void runEnqueuedWork() {
		for (Runnable r : work)
			r.run();
		work.clear();
	}
}
