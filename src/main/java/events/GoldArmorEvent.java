/*
 * Gives a player in a full set of gold armor a one-in-ten chance of calling lightning onto the
 * other party of a damage event: onto a monster or animal the player hits, or onto a monster that
 * hits the player. Before each strike the player is made invulnerable, and a task scheduled on the
 * plugin undoes that 20 ticks later. The two lightning switches come from the config in the
 * constructor, while isEnabled is set by the plugin class. An offensive strike also raises the
 * static lightningStruck flag that GoldHorseArmorEvent reads and resets.
 */
package events;

import better.gold.lidle.BetterGold;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class GoldArmorEvent implements Listener {
	public static boolean isEnabled = true; //default is true
	public static boolean offensiveLightningEnabled = false;
	public static boolean defensiveLightningEnabled = false;
	/**
	 * Owner of the delayed task that lifts invulnerability.
	 */
	BetterGold betterGold;
	private List<Material> materialList;
	/**
	 * Scratch list cleared and refilled by each hasGoldArmor call.
	 */
	private List<Material> armorContents;
	
	public GoldArmorEvent(BetterGold plugin) {
		materialList = new ArrayList<>();
		armorContents = new ArrayList<>();
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		betterGold = plugin;
		initList();
		// Both switches are reread from the config each time a listener is constructed,
		// overwriting the static defaults of false.
		defensiveLightningEnabled = plugin.getConfig().getBoolean("defensive-lightning-enabled");
		offensiveLightningEnabled = plugin.getConfig().getBoolean("offensive-lightning-enabled");
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		if (isEnabled) {
			//Player hitting a monster/animal
			if( e.getDamager() instanceof Player && this.validEntity(e) &&
				offensiveLightningEnabled){
				Player p = (Player) e.getDamager();
				if (!hasGoldArmor(p)) return;
				Entity entity = e.getEntity();
				this.offensiveLightning(p, entity);
			}
			//Player being hit by mob/monster
			else if(e.getDamager() instanceof Monster && e.getEntity() instanceof Player &&
					defensiveLightningEnabled){
				Player p = (Player) e.getEntity();
				if (!hasGoldArmor(p)) return;
				Entity entity = e.getDamager();
				this.defensiveLightning(p, entity);
			}
		}
	}
	
	private void defensiveLightning(Player p, Entity entity) {
		Random rand = new Random();
		// nextInt(10) + 1 spans 1..10, so exactly one value, 5, triggers a strike.
		int strikeChance =rand.nextInt(10) + 1;
		//1/10 chance
		if (strikeChance == 5) {
			// Invulnerability is set before the strike so the player is protected from the
			// lightning landing on the target.
			p.setInvulnerable(true);
			if (p.isInvulnerable()) {
				entity.getWorld().strikeLightning(entity.getLocation());
			}
			wait(p);
		}
	}
	
	private void offensiveLightning(Player p, Entity entity) {
		Random rand = new Random();
		int strikeChance =rand.nextInt(10) + 1;
		//1/10 chance
		if (strikeChance == 5) {
			// GoldHorseArmorEvent consumes this flag on a player's hit on a horse; it stays set
			// until such a hit happens.
			GoldHorseArmorEvent.lightningStruck = true;
			p.setInvulnerable(true);
			if (p.isInvulnerable()) {
				entity.getWorld().strikeLightning(entity.getLocation());
			}
			wait(p);
		}
	}
	
	private void wait(final Player p) {
		// Runs on the server's thread 20 ticks later.
		Bukkit.getServer().getScheduler().scheduleSyncDelayedTask(betterGold, new Runnable() {
			@Override
			public void run() {
				p.setInvulnerable(false);
			}
		}, 20);
	}
	
	private void initList() {
		materialList.add(Material.GOLD_HELMET);
		materialList.add(Material.GOLD_CHESTPLATE);
		materialList.add(Material.GOLD_LEGGINGS);
		materialList.add(Material.GOLD_BOOTS);
	} 
	
	/**
	 * Returns false at the first empty slot; with all four slots filled it checks that every worn
	 * material is one of the four gold pieces, e.g. a gold helmet, chestplate and leggings with
	 * iron boots adds IRON_BOOTS, which is not in materialList, so the result is false.
	 */
	private boolean hasGoldArmor(Player p) {
		//start from the current armor only
		armorContents.clear();
		
		//check helmet
		if (p.getInventory().getHelmet() != null) {
			Material helm = p.getInventory().getHelmet().getType();
			armorContents.add(helm);
		} else {
			return false;
		}
		
		//check chest
		if (p.getInventory().getChestplate() != null) {
			Material chest = p.getInventory().getChestplate().getType();
			armorContents.add(chest);
		} else {
			return false;
		}
		
		//check legs
		if(p.getInventory().getLeggings() != null) {
			Material leggings = p.getInventory().getLeggings().getType();
			armorContents.add(leggings);
		} else {
			return false;
		}
		
		//check boots
		if (p.getInventory().getBoots() != null) {
			Material boots = p.getInventory().getBoots().getType();
			armorContents.add(boots);
		} else {
			return false;
		}
		
		//check if complete set
		if (materialList.containsAll(armorContents)) {
			return true;
		} else {
			return false;
		}
		
	}
	
	/**
	 * Animals and monsters count as targets; players and other entities do not.
	 */
	private boolean validEntity(EntityDamageByEntityEvent e) {
		if (e.getEntity() instanceof Monster || e.getEntity() instanceof Animals) {
			return true;
		}
		return false;
	}
}
