// Stand-in for the Bukkit API: an entity at a location, which may ride another.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
	private final Location location;
	private boolean invulnerable;
	private Entity vehicle;

	public Entity(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public Entity getVehicle() {
		return vehicle;
	}

	public boolean isInsideVehicle() {
		return vehicle != null;
	}

	/**
	 * Always returns true, whereas Bukkit can refuse and return false.
	 */
	public boolean addPassenger(Entity passenger) {
		passenger.vehicle = this;
		return true;
	}
}
