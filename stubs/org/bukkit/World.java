// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns a new Chunk and loads nothing; Bukkit loads or generates it.
	 */
	public Chunk getChunkAt(int x, int z) {
		return new Chunk(this, x, z);
	}

	private static String key(Location at) {
		return at.x + " " + at.y + " " + at.z;
	}

	Block getBlockAt(Location at) {
		return blocks.getOrDefault(key(at), new Block(at));
	}

	void setBlock(Block block) {
		blocks.put(key(block.getLocation()), block);
	}

	public void removeBlock(Block block) {
		blocks.remove(key(block.getLocation()), block);
	}
}
