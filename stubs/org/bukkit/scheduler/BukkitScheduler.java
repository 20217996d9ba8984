// Stand-in for the Bukkit API: delayed tasks, run when the host advances the clock.
package org.bukkit.scheduler;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long now;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new SimpleEntry<>(now + delay, task));
		// Ids repeat after tasks run, unlike Bukkit's.
		return tasks.size();
	}

	public void advance(long ticks) {
		now += ticks;
		List<Runnable> due = new ArrayList<>();
		tasks.removeIf(task -> task.getKey() <= now && due.add(task.getValue()));
		due.forEach(Runnable::run);
	}
}
