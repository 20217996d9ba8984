package spawners;

import org.bukkit.entity.EntityType;

/**
 * Spawner mobs. SpawnerUtil takes the first whose display name a lore line holds, so the three that
 * its own cases match come first: "PigZombie" holds "Pig", "CaveSpider" holds "Spider".
 */
public enum SpawnerEntityTypes {
    IRONGOLEM(EntityType.IRON_GOLEM, "Iron Golem"),
    PIGZOMBIE(EntityType.PIG_ZOMBIE, "Zombie Pigman"),
    CAVESPIDER(EntityType.CAVE_SPIDER, "Cave Spider"),
    /**
     * Kept below PIGZOMBIE and CAVESPIDER: "Zombie Pigman" also holds "Pig" and "Zombie", and
     * "Cave Spider" holds "Spider", so moving these up turns those spawners into the shorter mob.
     */
    PIG(EntityType.PIG, "Pig"),
    ZOMBIE(EntityType.ZOMBIE, "Zombie"),
    SKELETON(EntityType.SKELETON, "Skeleton"),
    SPIDER(EntityType.SPIDER, "Spider"),
    BLAZE(EntityType.BLAZE, "Blaze"),
    SILVERFISH(EntityType.SILVERFISH, "Silverfish");

    private EntityType type;
    private String displayName;
    SpawnerEntityTypes(EntityType type, String displayName) {
        this.type = type;
        this.displayName = displayName;
    }

    public EntityType getType() {
        return type;
    }

    public String getDisplayName() {
        return displayName;
    }
}
