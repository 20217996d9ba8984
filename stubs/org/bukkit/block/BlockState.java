// Stand-in for the Bukkit API: a live view of a block, so update() has nothing to write.
package org.bukkit.block;

public class BlockState {
	final Block block;

	BlockState(Block block) {
		this.block = block;
	}

	public boolean update() {
		return true;
	}
}
