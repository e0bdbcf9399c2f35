// Stand-in for the Bukkit API, not the real server.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {

	private Location location;
	private boolean op;

	public Player(String name, UUID uuid, Location location) {
		super(name, uuid);
		this.location = location;
	}

	@Override
	public boolean isOnline() {
		return true;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public boolean hasPermission(String permission) {
		// Any node is granted exactly to ops; Bukkit checks each node's defaults and attachments.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getConsoleSender().sendMessage(getName() + ": " + message);
	}
}
