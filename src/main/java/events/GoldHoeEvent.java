/*
 * Turns a gold-hoe block break into a small area harvest. The listener registers itself with the
 * plugin manager when it is constructed. When a player breaks a matching block with a gold hoe
 * while the static isEnabled switch is on, it also breaks the eight blocks around it at the same
 * height that match too. A block matches when its material name equals the type() of some
 * HoeBlockType entry.
 */
package events;

import better.gold.lidle.BetterGold;

import hoe.blocks.HoeBlockType;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class GoldHoeEvent implements Listener {
	BetterGold betterGold;
	public static boolean isEnabled = true; //default is true

	public GoldHoeEvent(BetterGold plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		betterGold = plugin;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (e.getPlayer().getItemInHand().getType() != Material.GOLD_HOE) return;
		Block block = e.getBlock();
		if (isEnabled && isHoeBlock(block)) {
			//harvest the 3x3 around the broken block at the same height; the server breaks the middle one
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					Block near = block.getRelative(dx, 0, dz);
					if ((dx != 0 || dz != 0) && isHoeBlock(near)) near.breakNaturally();
				}
			}
		}
	}
	
	private boolean isHoeBlock(Block block) {
		for (HoeBlockType type : HoeBlockType.values()) {
			// Compares against the material's enum name, so a HoeBlockType string matches only if
			// it spells that name exactly.
			if (type.type().equals(block.getType().toString())) return true;
		}
		return false;
	}
}
