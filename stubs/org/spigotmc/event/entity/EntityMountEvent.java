// Stand-in for the Bukkit API (Spigot's part of it): an entity mounting another.
package org.spigotmc.event.entity;

import org.bukkit.entity.Entity;

/**
 * Not cancellable, unlike Spigot's.
 */
public class EntityMountEvent {
	private final Entity entity;
	private final Entity mount;

	public EntityMountEvent(Entity entity, Entity mount) {
		this.entity = entity;
		this.mount = mount;
	}

	public Entity getEntity() {
		return entity;
	}

	public Entity getMount() {
		return mount;
	}
}
