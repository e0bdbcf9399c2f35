// Stand-in for the Bukkit API, not the real server.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

/**
 * Unlike Bukkit's event, carries no item or block face.
 */
public class PlayerInteractEvent extends Event {

	private final Action action;

	public PlayerInteractEvent(Player player, Block clicked, Action action) {
		super(player, clicked);
		this.action = action;
	}

	public Action getAction() {
		return action;
	}

	public Block getClickedBlock() {
		return getBlock();
	}
}
