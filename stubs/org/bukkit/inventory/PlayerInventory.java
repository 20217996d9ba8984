// Stand-in for the Bukkit API: armour slots (null when empty) and main hand (AIR when empty).
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private ItemStack helmet, chestplate, leggings, boots, itemInMainHand;

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack item) {
		helmet = item;
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack item) {
		chestplate = item;
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack item) {
		leggings = item;
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack item) {
		boots = item;
	}

	public ItemStack getItemInMainHand() {
		return itemInMainHand == null ? new ItemStack(Material.AIR) : itemInMainHand;
	}

	public void setItemInMainHand(ItemStack item) {
		itemInMainHand = item;
	}
}
