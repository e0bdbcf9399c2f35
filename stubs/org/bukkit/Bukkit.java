// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	/** The online player of this name, else an offline one; never null. */
	public static OfflinePlayer getOfflinePlayer(String name) {
		Player player = getPlayer(name);
		return player != null ? player : new OfflinePlayer(name, Server.uuidOf(name));
	}

	public static OfflinePlayer getOfflinePlayer(UUID uuid) {
		for (Player player : server.players.values()) {
			if (player.getUniqueId().equals(uuid)) {
				return player;
			}
		}
		return new OfflinePlayer(null, uuid);
	}

	public static Player getPlayer(String name) {
		// Exact name only, case ignored; Bukkit's getPlayer also matches a name prefix.
		return server.players.get(name.toLowerCase());
	}

	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}
}
