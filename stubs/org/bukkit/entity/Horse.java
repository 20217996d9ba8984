// Stand-in for the Bukkit API: a horse with its inventory, tameness and variant.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.HorseInventory;

public class Horse extends Animals {
	/**
	 * Only two variants here, while Bukkit's enum also lists donkeys, mules and undead horses.
	 */
	public enum Variant {
		HORSE, SKELETON_HORSE
	}

	private final HorseInventory inventory = new HorseInventory();
	private boolean tamed;
	private Variant variant = Variant.HORSE;

	public Horse(Location location) {
		super(location);
	}

	public HorseInventory getInventory() {
		return inventory;
	}

	public boolean isTamed() {
		return tamed;
	}

	public void setTamed(boolean tamed) {
		this.tamed = tamed;
	}

	public Variant getVariant() {
		return variant;
	}

	public void setVariant(Variant variant) {
		this.variant = variant;
	}
}
