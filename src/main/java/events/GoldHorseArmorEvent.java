/*
 * Adds effects for players on horses: a donkey-chest sound when a player mounts a horse, and lava
 * and enchanting particles at the rider on each move while the horse's inventory holds gold horse
 * armor. It also gives a chance to turn a tamed horse into a skeleton horse when a player hits it
 * after an offensive gold-armor lightning strike. The link to GoldArmorEvent is the static
 * lightningStruck flag, which that class sets and this one clears. The constructor clamps the
 * config-provided morphChance to 0..100 before any roll uses it.
 */
package events;

import better.gold.lidle.BetterGold;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.spigotmc.event.entity.EntityMountEvent;

public class GoldHorseArmorEvent implements Listener {
	BetterGold betterGold;
	public static boolean isEnabled = true; //default is true
	/**
	 * Set by GoldArmorEvent.offensiveLightning and cleared here on the next player hit on a horse,
	 * whether or not a morph happens.
	 */
	public static boolean lightningStruck = false;
	public static int morphChance;
	
	public GoldHorseArmorEvent(BetterGold plugin) {
		betterGold = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		
		//validate the number that is in the config for chance
		validateMorph();
	}
	
	@EventHandler
	public void onEntityMount(EntityMountEvent e) {
		Entity horse = e.getMount();
		Entity player = e.getEntity();
		// Ignores mounts that are not horses and riders that are not players.
		if (!(horse instanceof Horse) || !(player instanceof Player)) return;
		Location loc = horse.getLocation();
		horse.getWorld().playSound(loc, Sound.ENTITY_DONKEY_CHEST, 1, 1);
	}
	
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(!p.isInsideVehicle() || !(p.getVehicle() instanceof Horse)) return; //do this first to save resources 
		Horse horse = (Horse) p.getVehicle();
		if (horse.getInventory().contains(Material.GOLD_BARDING)) {
			// PlayerMoveEvent fires on small movements too, so particles keep spawning while the
			// rider moves.
			this.generateParticles(e);
		}
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		if ( !(e.getDamager() instanceof Player) || !(e.getEntity() instanceof Horse) ) return;
		{
			Horse horse = (Horse) e.getEntity();
			Random rand = new Random();
			
			if (GoldArmorEvent.isEnabled && lightningStruck) { 
				// nextInt(100) gives 0..99, so a morphChance of 30 passes on the 30 values 0..29
				// (30%); 0 never passes and 100 always does.
				int morphRoll = rand.nextInt(100);
				if (horse.isTamed() && morphRoll < morphChance) {
					//morph
					horse.getInventory().clear();
					// Clearing the inventory removes the gold barding and any saddle, so a new
					// saddle is put back before the variant changes.
					horse.getInventory().setSaddle(new ItemStack(Material.SADDLE));
					horse.setVariant(Horse.Variant.SKELETON_HORSE);
				}
				// The flag is reset for untamed horses and failed rolls as well, so one strike
				// allows at most one roll.
				lightningStruck = false;
			}
		}
	}
	
	private void generateParticles(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		Location loc = p.getLocation();
		World world = p.getWorld();
		world.spawnParticle(Particle.LAVA, loc, 2);
		world.spawnParticle(Particle.ENCHANTMENT_TABLE, loc, 6);
	}
	
	private void validateMorph() {
		if (morphChance < 0) {
			morphChance = 0;
			betterGold.getLogger().info("Morph chance to low! Setting to 0%");
			betterGold.getLogger().info("Only accepts #s between 0 and 100!");
		}
		if (morphChance > 100) {
			morphChance = 100;
			betterGold.getLogger().info("Morph chance to high! Setting to 100%");
			betterGold.getLogger().info("Only accepts #s between 0 and 100!");
		}
	}
}
