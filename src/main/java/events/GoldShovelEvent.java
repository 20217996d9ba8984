/*
 * Makes a gold shovel (GOLD_SPADE) yield grass and mycelium as themselves. The listener registers
 * itself when it is constructed. On a block break with that tool, while the static isEnabled
 * switch is on, it passes the block, its material and a count of one to GoldPickaxeEvent.dropItem,
 * together with the event so that helper can act on it.
 */
package events;

import better.gold.lidle.BetterGold;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class GoldShovelEvent implements Listener {
	BetterGold betterGold;
	public static boolean isEnabled = true; //default is true

	public GoldShovelEvent(BetterGold plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		betterGold = plugin;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		if (e.getPlayer().getItemInHand().getType() != Material.GOLD_SPADE) return;
		if (isEnabled) {
			Block block = e.getBlock();
			Material material = block.getType();
			//grass and mycelium drop themselves instead of dirt
			if (material == Material.GRASS || material == Material.MYCEL) {
				GoldPickaxeEvent.dropItem(block.getWorld(), block.getLocation(), block, material, 1, e);
			}
		}
	}
}
