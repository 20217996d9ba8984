// Stand-in for the Bukkit API: a player; every permission defaults to operators.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;

public class Player extends Entity {
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;

	public Player(Location location) {
		super(location);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInMainHand();
	}

	/**
	 * Ignores which permission is asked and returns the op flag, unlike Bukkit.
	 */
	public boolean hasPermission(Permission permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}
}
