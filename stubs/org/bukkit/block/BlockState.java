// Stand-in for the Bukkit API: a live view of a block.
package org.bukkit.block;

public class BlockState {
	final Block block;

	BlockState(Block block) {
		this.block = block;
	}
}
