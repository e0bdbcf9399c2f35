// Stand-in for the Bukkit API, not the real server.
package org.bukkit.event;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/** What a player did to a block; a cancelled event stops the server from going ahead. */
public class Event {

	private final Player player;
	private final Block block;
	private boolean cancelled;

	public Event(Player player, Block block) {
		this.player = player;
		this.block = block;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlock() {
		return block;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
