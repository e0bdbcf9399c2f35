/*
 * Holds one shared JDBC connection to a MySQL database and hands out prepared statements on it.
 * The connection settings are read from the plugin's config when the class is first loaded, so the
 * Plots instance and its config must exist before any member is touched. connect opens the
 * connection once, getStatement and getResult use it, and disconnect closes it and clears it so
 * that connect can open a new one.
 */
package de.norvitor.project.plots.utils;

import de.norvitor.project.plots.Plots;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import org.bukkit.Bukkit;

public class Sql {
	
	/**
	 * These are read only once, at class initialization, so connect does not see later edits to
	 * the config.
	 */
	public static String host = Plots.getInstance().getConfig().getString("mysql.host");
	public static int port = Plots.getInstance().getConfig().getInt("mysql.port");
	public static String database = Plots.getInstance().getConfig().getString("mysql.database");
	public static String user = Plots.getInstance().getConfig().getString("mysql.user");
	public static String password = Plots.getInstance().getConfig().getString("mysql.password");
	/**
	 * Null means not connected; isConnected and every query path rely on that.
	 */
	public static Connection con;
	
	public static boolean isConnected() {
		return con != null;
	}
	public static void connect (){
		if (!isConnected()){
			System.out.println(Plots.getPrefix() + "§aTry to login into database with data§7:");
			System.out.println(Plots.getPrefix() + "§7Host: §e" + host + "§7:§e" + port);
			System.out.println(Plots.getPrefix() + "§7Selected database: §e" + database);
			System.out.println(Plots.getPrefix() + "§7User: §e" + user);
			System.out.println(Plots.getPrefix() + "§7Password: §4Secure");
			try{
				// On any failure, including a missing driver class, con stays null and the plugin
				// is disabled, so later getStatement calls return null.
				Class.forName("com.mysql.jdbc.Driver");
				con = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
				
				Bukkit.getConsoleSender().sendMessage(Plots.getPrefix() + "§aVerbindung zur Datenbank wurde hergestellt!");
			}catch (Exception ex){
				Bukkit.getConsoleSender().sendMessage(Plots.getPrefix() + "§cVerbindung zur Datenbank konnte nicht hergestellt werden!");
				Bukkit.getPluginManager().disablePlugin(Plots.getInstance());
			}
		}
	}
		
		/**
		 * If connect never succeeded, con is null and the catch branch runs.
		 */
		public static void disconnect(){
			try {
				con.close();
				con = null;
				Bukkit.getConsoleSender().sendMessage(Plots.getPrefix() + "§aVerbindung wurde von der Datenbank getrennt!");
			} catch (Exception ex){
				Bukkit.getConsoleSender().sendMessage(Plots.getPrefix() + "§cVerbindung von der Datenbank konnte nicht getrennt werden!");
			}
		}
		
		public static PreparedStatement getStatement(String statement){
			if (isConnected()){
				try{
					return con.prepareStatement(statement);
				}catch(Exception ex){
					Bukkit.getConsoleSender().sendMessage(Plots.getPrefix() + "§cStatement konnte nicht erfasst werden!");
				}
			}
			return null;
		}
		
		public static ResultSet getResult(String statement){
			if (isConnected()){
				try{
					PreparedStatement ps = getStatement(statement);
					// The statement closes itself once the returned ResultSet is closed, so
					// callers need to close only the ResultSet.
					ps.closeOnCompletion();
					return ps.executeQuery();
				}catch(Exception ex){
					Bukkit.getConsoleSender().sendMessage(Plots.getPrefix() + "§cVorgang konnte nicht bearbeitet werden!");
				}
			}
			return null;
		}
	}
