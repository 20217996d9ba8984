// Stand-in for the Bukkit API: a spawner's live state.
package org.bukkit.block;

import org.bukkit.entity.EntityType;

public class CreatureSpawner extends BlockState {
	CreatureSpawner(Block block) {
		super(block);
	}

	public String getCreatureTypeName() {
		return block.spawnedType.getName();
	}

	public void setSpawnedType(EntityType type) {
		block.spawnedType = type;
	}

	public EntityType getSpawnedType() {
		return block.spawnedType;
	}
}
