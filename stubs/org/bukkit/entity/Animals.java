// Stand-in for the Bukkit API: a passive mob.
package org.bukkit.entity;

import org.bukkit.Location;

public class Animals extends Entity {
	public Animals(Location location) {
		super(location);
	}
}
