// Stand-in for the Bukkit API: the materials the plug-in names; the id is the ordinal.
package org.bukkit;

public enum Material {
	AIR, STONE, GRASS, MYCEL, IRON_ORE, GOLD_ORE, COAL_ORE, LOG, LEAVES, MOB_SPAWNER, CROPS, PUMPKIN,
	MELON_BLOCK, CARROT, POTATO, BEETROOT_BLOCK, NETHER_WARTS, GOLD_PICKAXE, GOLD_AXE, GOLD_SPADE,
	GOLD_HOE, GOLD_SWORD, GOLD_HELMET, GOLD_CHESTPLATE, GOLD_LEGGINGS, GOLD_BOOTS, GOLD_BARDING, SADDLE;

	public int getId() {
		// The ordinal here; Bukkit's getId gives the fixed block id.
		return ordinal();
	}
}
