// Stand-in for the Bukkit API: spawner mobs with the server's creature names.
package org.bukkit.entity;

public enum EntityType {
	PIG("Pig"), ZOMBIE("Zombie"), SKELETON("Skeleton"), SPIDER("Spider"), CAVE_SPIDER("CaveSpider"),
	BLAZE("Blaze"), SILVERFISH("Silverfish"), PIG_ZOMBIE("PigZombie"), IRON_GOLEM("VillagerGolem");

	private final String name;

	EntityType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
