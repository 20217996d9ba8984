/*
 * Works out which entity type a spawner item stands for by scanning its lore lines for a
 * SpawnerEntityTypes display name or one of three fixed names. It falls back to the pig type when
 * nothing matches.
 */
package spawners;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public class SpawnerUtil {
    public static EntityType getTypeFromLore(ItemStack spawnerItem) {
        // Pig is the result for items with no meta, no lore, or no matching line.
        EntityType defaultType = SpawnerEntityTypes.PIG.getType();

        if (spawnerItem.getItemMeta() != null && spawnerItem.hasItemMeta()) {
            if (spawnerItem.getItemMeta().getLore() == null) {
                return defaultType;
            }

            List<String> lore = new ArrayList<>();
            lore.addAll(spawnerItem.getItemMeta().getLore());

            if (spawnerItem.hasItemMeta()) {
                SpawnerEntityTypes[] types = SpawnerEntityTypes.values();
                // The outer loop runs over types, so the first type in declaration order whose
                // display name appears in any line wins.
                for (SpawnerEntityTypes spawnerType : types) {
                    for (String line : lore) {
                        if (line.contains(spawnerType.getDisplayName())) {
                            if (lore.contains(line)) {
                                return spawnerType.getType();
                            }
                        } else if (line.contains("VillagerGolem")) {
                            if (lore.contains(line)) {
                                return SpawnerEntityTypes.IRONGOLEM.getType();
                            }
                        } else if (line.contains("PigZombie")) {
                            if (lore.contains(line)) {
                                return SpawnerEntityTypes.PIGZOMBIE.getType();
                            }
                        } else if (line.contains("CaveSpider")) {
                            if (lore.contains(line)) {
                                return SpawnerEntityTypes.CAVESPIDER.getType();
                            }
                        }
                    }
                }
            }
        }

        return defaultType;
    }
}
