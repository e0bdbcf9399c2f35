// Stand-in for the Bukkit API, not the real server.
package org.bukkit;

import java.util.UUID;

public class OfflinePlayer {

	private final String name;
	private final UUID uuid;

	public OfflinePlayer(String name, UUID uuid) {
		this.name = name;
		this.uuid = uuid;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public boolean isOnline() {
		// Always false here; Bukkit reports the actual connection state.
		return false;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof OfflinePlayer && uuid.equals(((OfflinePlayer) o).uuid);
	}

	@Override
	public int hashCode() {
		return uuid.hashCode();
	}
}
