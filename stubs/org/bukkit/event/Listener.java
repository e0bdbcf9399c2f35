// Stand-in for the Bukkit API, not the real server.
package org.bukkit.event;

public interface Listener {
}
