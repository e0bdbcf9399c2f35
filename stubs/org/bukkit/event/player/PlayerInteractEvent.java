// Stand-in for the Bukkit API, not the real server.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEvent extends Event {

	public PlayerInteractEvent(Player player, Block clicked) {
		super(player, clicked);
	}

	public Block getClickedBlock() {
		return getBlock();
	}
}
