// Stand-in for the Bukkit API, not the real server.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {

	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Block getState() {
		return this;
	}

	public void breakNaturally() {
		getWorld().removeBlock(this);
	}

	/**
	 * Ignores tool, drops nothing; Bukkit drops what that tool yields.
	 */
	public void breakNaturally(ItemStack tool) {
		breakNaturally();
	}
}
