/*
 * Maps each constant to the string name of a Bukkit Material, read once through toString when the
 * enum is initialised.
 */
package hoe.blocks;

import org.bukkit.Material;

public enum HoeBlockType {
    PUMPKIN(Material.PUMPKIN.toString()),
    CROPS(Material.CROPS.toString()),
    MELON(Material.MELON_BLOCK.toString()),
    LEAVES(Material.LEAVES.toString()),
    CARROT(Material.CARROT.toString()),
    POTATO(Material.POTATO.toString()),
    BEET(Material.BEETROOT_BLOCK.toString()),
    NETHERWART(Material.NETHER_WARTS.toString());

    private String type;
    HoeBlockType(String type) {
        this.type = type;
    }

    /**
     * Returns the Material name stored by the constructor, the only place the field is set.
     */
    public String type() {
        return type;
    }
}
