/*
 * Plugin entry point. On enable it stores itself in a static field and creates one PlotManager,
 * which the command executors and both listeners share. It then registers those handlers, loads
 * the config, opens the SQL connection and creates the tables. On disable it closes the
 * connection. The static getters read colour-translated prefix and currency text from the config.
 */
package de.norvitor.project.plots;

import de.norvitor.project.plots.command.PlotCommand;
import de.norvitor.project.plots.handler.PlayerActionHandler;
import de.norvitor.project.plots.handler.SignHandler;
import de.norvitor.project.plots.manager.PlotManager;
import de.norvitor.project.plots.utils.Sql;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Plots extends JavaPlugin {

	/**
	 * Set at the start of onEnable. The static getters below dereference it, so they fail before
	 * the plugin is enabled.
	 */
	private static Plots plugin;
	private PlotManager plotManager;
	
	@Override
	public void onEnable() {
		plugin = this;
		plotManager = new PlotManager();
		
		init();
		
		Sql.connect();
		// Runs after Sql.connect, so table creation comes after the connection is opened.
		plotManager.createTablesIfNotExisting();
	}

	@Override
	public void onDisable() {
		Sql.disconnect();
	}
	
	private final void init() {
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new PlayerActionHandler(plotManager), this);
		pm.registerEvents(new SignHandler(plotManager), this);
		
		// Each of the three commands gets its own executor, but all share the same PlotManager.
		// PlotCommand picks its branch by command name.
		getCommand("plot").setExecutor(new PlotCommand(plotManager));
		getCommand("takeplot").setExecutor(new PlotCommand(plotManager));
		getCommand("sellplot").setExecutor(new PlotCommand(plotManager));
		
		// saveDefaultConfig writes config.yml only if it is absent, and reloadConfig then rereads
		// the file from disk.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		reloadConfig();
		
	}

	public static String getPrefix() {
		// Translates '&' colour codes into the section-sign codes used in the messages.
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("prefix"));
	}
	
	public static String getCurrency() {
		return ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("currency"));
	}
	
	public PlotManager getPlotManager() {
		return plotManager;
	}
	
	public static Plots getInstance() {
		return plugin;
	}
}
