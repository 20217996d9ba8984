package events;

import better.gold.lidle.BetterGold;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Gold axe: breaking a log also breaks the unbroken column of logs straight above it.
 */
public class GoldAxeEvent implements Listener {
	BetterGold betterGold;
	public static boolean isEnabled = true; //default is true

	public GoldAxeEvent(BetterGold plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		betterGold = plugin;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		// Registered even when switched off, so the switch is checked here.
		if (!isEnabled || e.getPlayer().getItemInHand().getType() != Material.GOLD_AXE) return;
		Block block = e.getBlock();
		if (block.getType() != Material.LOG) return;
		World world = block.getWorld();
		//fell the logs straight above, up to the first block that is not a log
		for (int y = block.getY() + 1; betterGold.getBlockTypeIdAt(world, block.getX(), y, block.getZ()) == Material.LOG.getId(); y++) {
			// With logs at y 64 to 67 and leaves at 68, breaking 64 breaks 65 to 67; the leaves
			// end the loop.
			world.getBlockAt(block.getX(), y, block.getZ()).breakNaturally();
		}
	}
}
