// Stand-in for the Bukkit API, not the real server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.YamlConfiguration;

public class JavaPlugin {

	private boolean enabled;
	private YamlConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public final boolean isEnabled() {
		return enabled;
	}

	public final void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return getServer().commands.get(name);
	}

	private File getConfigFile() {
		return new File(getServer().pluginFolder, "config.yml");
	}

	public void saveDefaultConfig() {
		File file = getConfigFile();
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException ex) {
				// A failed copy throws here; Bukkit's saveDefaultConfig logs the failure instead.
				throw new UncheckedIOException(ex);
			}
		}
	}

	public void reloadConfig() {
		config = new YamlConfiguration(getConfigFile(), getClass().getResourceAsStream("/config.yml"));
	}

	public YamlConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}
}
