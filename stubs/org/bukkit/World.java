// Stand-in for the Bukkit API: a map of blocks (AIR until set); drops and effects go into lists.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
	public final List<ItemStack> drops = new ArrayList<>();
	public final List<String> effects = new ArrayList<>();
	private final Map<List<Integer>, Block> blocks = new HashMap<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	/**
	 * The ids here are Material ordinals, not the game's block ids that Bukkit returns.
	 */
	public int getBlockTypeIdAt(int x, int y, int z) {
		return getBlockAt(x, y, z).getType().getId();
	}

	/**
	 * Only records the stack, where Bukkit spawns an item entity.
	 */
	public void dropItemNaturally(Location loc, ItemStack item) {
		drops.add(item);
	}

	public void strikeLightning(Location loc) {
		effect("LIGHTNING", loc);
	}

	public void spawnParticle(Particle particle, Location loc, int count) {
		effect(count + " " + particle, loc);
	}

	public void playSound(Location loc, Sound sound, float volume, float pitch) {
		effect(sound.toString(), loc);
	}

	private void effect(String what, Location loc) {
		effects.add(what + " at " + (int) loc.x + " " + (int) loc.y + " " + (int) loc.z);
	}
}
