// Stand-in for the Bukkit API: a stack of items with meta and enchantments.
package org.bukkit.inventory;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final Set<Enchantment> enchantments = new HashSet<>();
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Ignores the level and checks nothing, whereas Bukkit throws when the level or the item does
	 * not suit the enchantment.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.add(enchantment);
	}

	public boolean containsEnchantment(Enchantment enchantment) {
		return enchantments.contains(enchantment);
	}
}
