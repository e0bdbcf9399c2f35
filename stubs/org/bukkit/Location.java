// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

public class Location {

	final World world;
	final int x, y, z;

	public Location(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public Chunk getChunk() {
		return world.getChunkAt(x >> 4, z >> 4);
	}
}
