// Stand-in for the Minecraft server: loads and enables the plug-in, drives a few events, prints them.
package example;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.spigotmc.event.entity.EntityMountEvent;

public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		PluginManager pm = server.getPluginManager();
		JavaPlugin plugin = pm.loadPlugin(new File("target/example-server/plugins/BetterGold"));
		plugin.onEnable();

		World world = new World();
		Player player = new Player(new Location(world, 0, 64, 0));
		player.getInventory().setItemInMainHand(new ItemStack(Material.GOLD_PICKAXE));
		Block ore = world.getBlockAt(1, 64, 0);
		ore.setType(Material.IRON_ORE);
		pm.callEvent(new BlockBreakEvent(ore, player));
		System.out.println("Gold pickaxe on iron ore: drops " + world.drops.get(0).getType() + ", the block is now " + ore.getType());

		player.setOp(true);
		Block spawner = world.getBlockAt(2, 64, 0);
		spawner.setType(Material.MOB_SPAWNER);
		((CreatureSpawner) spawner.getState()).setSpawnedType(EntityType.ZOMBIE);
		BlockBreakEvent mining = new BlockBreakEvent(spawner, player);
		mining.setExpToDrop(20);
		pm.callEvent(mining);
		ItemStack item = world.drops.get(1);
		System.out.println("Operator mining a zombie spawner: drops " + item.getType() + " with lore " + item.getItemMeta().getLore() + ", XP " + mining.getExpToDrop());
		player.getInventory().setItemInMainHand(item);
		spawner.setType(Material.MOB_SPAWNER);
		pm.callEvent(new BlockPlaceEvent(spawner, player));
		System.out.println("Placed back, it spawns " + ((CreatureSpawner) spawner.getState()).getSpawnedType());

		Horse horse = new Horse(new Location(world, 0, 64, 5));
		horse.getInventory().setArmor(new ItemStack(Material.GOLD_BARDING));
		horse.addPassenger(player);
		pm.callEvent(new EntityMountEvent(player, horse));
		pm.callEvent(new PlayerMoveEvent(player));
		System.out.println("Riding a horse in gold horse armour: " + world.effects);
		plugin.onDisable();
	}
}
