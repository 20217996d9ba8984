// Stand-in for the Bukkit API: the enchantment the plug-in asks for.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment SILK_TOUCH = new Enchantment();
}
