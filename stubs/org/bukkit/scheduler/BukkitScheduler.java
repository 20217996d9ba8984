// Stand-in for the Bukkit API: delayed tasks, run when the host advances the clock.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long now;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, now + delay);
		return tasks.size();
	}

	public void advance(long ticks) {
		now += ticks;
		List<Runnable> due = new ArrayList<>();
		tasks.forEach((task, time) -> {
			if (time <= now) due.add(task);
		});
		due.forEach(task -> {
			tasks.remove(task);
			task.run();
		});
	}
}
