/*
 * Doubles the damage a player deals with a gold sword. The listener registers itself when it is
 * constructed. For each entity-damage event whose damager is a player holding GOLD_SWORD, while
 * the static isEnabled switch is on, the damage is multiplied by two, but only when the target is
 * a Monster or an Animals; other targets, such as players, are left alone.
 */
package events;

import better.gold.lidle.BetterGold;

import org.bukkit.Material;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Monster;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class GoldSwordEvent implements Listener {
	BetterGold betterGold;
	public static boolean isEnabled = true; //default is true

	public GoldSwordEvent(BetterGold plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		betterGold = plugin;
	}
	
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) {
		if (!(e.getDamager() instanceof Player)) return;
		Player p = (Player) e.getDamager();
		if (p.getItemInHand().getType() != Material.GOLD_SWORD) return;
		//double damage on monsters and animals
		if (isEnabled && (e.getEntity() instanceof Monster || e.getEntity() instanceof Animals)) {
			e.setDamage(e.getDamage() * 2);
		}
	}
}
