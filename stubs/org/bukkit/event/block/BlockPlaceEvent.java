// Stand-in for the Bukkit API: a player placing the block in hand.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockPlaceEvent {
	private final Block placed;
	private final Player player;

	public BlockPlaceEvent(Block placed, Player player) {
		this.placed = placed;
		this.player = player;
	}

	public Block getBlock() {
		return placed;
	}

	public Player getPlayer() {
		return player;
	}
}
