// Stand-in for the Bukkit API: a horse's saddle and armour slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class HorseInventory {
	private ItemStack saddle, armor;

	public void setSaddle(ItemStack item) {
		saddle = item;
	}

	public void setArmor(ItemStack item) {
		armor = item;
	}

	public boolean contains(Material material) {
		return saddle != null && saddle.getType() == material || armor != null && armor.getType() == material;
	}

	public void clear() {
		saddle = null;
		armor = null;
	}
}
