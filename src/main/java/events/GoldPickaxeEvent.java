/*
 * Extends the gold pickaxe: iron ore, gold ore, coal ore and stone broken with it drop themselves
 * as a single item in place of the normal drop. A player holding the spawner-mining permission can
 * also mine a mob spawner into an item named after its creature type. Placing a spawner later
 * hands the held item to SpawnerUtil.getTypeFromLore and stores the returned type in the new
 * spawner block. Whether spawners can be mined at all, and whether Silk Touch is required, come
 * from static switches the plugin class fills from the config.
 */
package events;

import better.gold.lidle.BetterGold;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import spawners.SpawnerUtil;

public class GoldPickaxeEvent implements Listener {
	BetterGold betterGold;
	public static boolean isEnabled = true; //default is true
	public static boolean mineSpawners = true; //default is true
	public static boolean silkTouchNeeded = false; //default is false

	public GoldPickaxeEvent(BetterGold plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		betterGold = plugin;
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {
		//set the placed spawner's type from the item in hand
		if (isEnabled && e.getBlock().getType() == Material.MOB_SPAWNER) {
			Block block = e.getBlock();
			ItemStack item = e.getPlayer().getInventory().getItemInMainHand();
			
			// Runs for any placed spawner, not only ones made by createSpawner; the main-hand item
			// is what the type is read from.
			EntityType type = SpawnerUtil.getTypeFromLore(item);
			CreatureSpawner spawner = (CreatureSpawner) block.getState();
			spawner.setSpawnedType(type);
			// update() writes the changed state back to the block; without it, setSpawnedType
			// would change only the snapshot.
			spawner.update();
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		// Any other tool leaves the event untouched.
		if (e.getPlayer().getItemInHand().getType() != Material.GOLD_PICKAXE) return;
		if (isEnabled) {
			Player p = e.getPlayer();
			ItemStack item = p.getItemInHand();
			Block block = e.getBlock();
			Location loc = block.getLocation();
			Material material = block.getType();
			World world = block.getWorld();
			// e.g. COAL_ORE drops one COAL_ORE item instead of coal; at most one of these four
			// checks can match, since the block has a single material.
			if (material == Material.IRON_ORE) this.dropItem(world, loc, block, Material.IRON_ORE, 1, e);
			if (material == Material.GOLD_ORE) this.dropItem(world, loc, block, Material.GOLD_ORE, 1, e);
			if (material == Material.COAL_ORE) this.dropItem(world, loc, block, Material.COAL_ORE, 1, e);
			if (material == Material.STONE) this.dropItem(world, loc, block, Material.STONE, 1, e);
			
			//gold pickaxe && permission && spawner mining enabled
			if (p.hasPermission(BetterGold.mineSpawnerPermission_) && mineSpawners) {
				// Without the Silk Touch requirement any gold pickaxe mines spawners; with it only
				// an enchanted one does, and otherwise the block breaks as usual with no spawner
				// item.
				if (!silkTouchNeeded && material == Material.MOB_SPAWNER) {
					dropSpawner(block, e);
				}
				//silktouch required and present
				else if (silkTouchNeeded && material == Material.MOB_SPAWNER && item.containsEnchantment(Enchantment.SILK_TOUCH)) {
					dropSpawner(block, e);
				}
			}
		}
	}
	
	private void dropSpawner(Block block, BlockBreakEvent e) {
		Location loc = block.getLocation();
		e.setExpToDrop(0);//no xp from the spawner
		CreatureSpawner creatureSpawner = (CreatureSpawner) block.getState();
		// The event is not cancelled here, so the block still breaks; a type name N becomes "N
		// Spawner" in both the display name and the lore.
		String type = creatureSpawner.getCreatureTypeName();
		ItemStack spawner = createSpawner(type);
		block.getWorld().dropItemNaturally(loc, spawner);
	}
	
	public static void dropItem(World world, Location loc, Block block, Material material, int amt, BlockBreakEvent e) {
		world.dropItemNaturally(loc, new ItemStack(material, amt));
		// The block is cleared by hand because the cancel below stops the server from breaking it
		// and dropping its usual item.
		block.setType(Material.AIR);
		//bypassing the original block drop
		e.setCancelled(true);
	}
	
	public ItemStack createSpawner(String type) {
		ItemStack spawnerItem = new ItemStack(Material.MOB_SPAWNER);
		List<String> lore = new ArrayList<String>();
		// The lore line carries the type name for the placement handler to read back.
		lore.add(ChatColor.GOLD + type + " Spawner");
		ItemMeta meta = spawnerItem.getItemMeta();
		meta.setDisplayName(ChatColor.DARK_PURPLE + type + " Spawner");
		meta.setLore(lore);
		spawnerItem.setItemMeta(meta);
		return spawnerItem;
	}
	
}
