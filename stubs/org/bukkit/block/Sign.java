// Stand-in for the Bukkit API, not the real server.
package org.bukkit.block;

import org.bukkit.Location;

public class Sign extends Block {

	private final String[] lines;

	public Sign(Location location, String[] lines) {
		super(location);
		this.lines = lines;
	}

	public String getLine(int index) {
		return lines[index];
	}
}
