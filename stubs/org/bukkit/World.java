// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {

	private final String name;
	final Map<String, Block> blocks = new HashMap<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Chunk getChunkAt(int x, int z) {
		return new Chunk(x, z);
	}

	Block getBlockAt(int x, int y, int z) {
		return blocks.getOrDefault(x + " " + y + " " + z, new Block(new Location(this, x, y, z)));
	}

	void setBlock(Block block) {
		Location l = block.getLocation();
		blocks.put(l.x + " " + l.y + " " + l.z, block);
	}

	public void removeBlock(Block block) {
		blocks.values().remove(block);
	}
}
