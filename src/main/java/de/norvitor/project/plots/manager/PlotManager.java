/*
 * Stores claimed plots in the plots table as rows of owner name, owner UUID, world name and chunk
 * x/z, using prepared statements from Sql. A plot is identified by its world plus its chunk
 * coordinates. Lookups either take a Chunk directly or convert a Location to its chunk first.
 * createTablesIfNotExisting does nothing while no connection is held, so it must run after
 * Sql.connect succeeds. Every other method prepares its statement on that same shared connection.
 */
package de.norvitor.project.plots.manager;

import de.norvitor.project.plots.utils.Sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

/**
 * Reads and writes plot rows keyed by world and chunk. Every SQL error is printed and swallowed,
 * so callers get an empty list, false or null instead of an exception.
 */
public class PlotManager {
	
	/**
	 * Builds one Plot per row, in the order the database returns them. A row whose world is not
	 * loaded yields a Plot with a null world, because Bukkit.getWorld returns null for an unknown
	 * name.
	 */
	public List<Plot> getPlotList() {
		List<Plot> list = new ArrayList<Plot>();
		
		PreparedStatement ps = Sql.getStatement("SELECT * FROM plots");
		try {
			ResultSet rs = ps.executeQuery();
			
			while(rs.next()) {
				Plot p = new Plot(Bukkit.getWorld(rs.getString("world")),
						rs.getInt("x"), rs.getInt("z"));
				list.add(p);
			}
			rs.close();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return list;
		
	}
	
	/**
	 * Matches on the UUID string rather than the name, so an owner's rows are still found after a
	 * rename. An owner with no rows gets an empty list.
	 */
	public List<Plot> getPlotListFrom(OfflinePlayer player) {
		List<Plot> list = new ArrayList<Plot>();
		
		PreparedStatement ps = Sql.getStatement("SELECT * FROM plots WHERE ownerUUID = ?");
		try {
			ps.setString(1, player.getUniqueId().toString());
			ResultSet rs = ps.executeQuery();
			
			while(rs.next()) {
				Plot p = new Plot(Bukkit.getWorld(rs.getString("world")),
						rs.getInt("x"), rs.getInt("z"));
				list.add(p);
			}
			rs.close();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return list;
		
	}
	
		
	/**
	 * The world column comes from the player's current world, while x and z come from the chunk,
	 * so the chunk should lie in that world. No existence check is made here, so calling this
	 * twice for one chunk stores two rows.
	 */
	public void bindPlot(Player player, Chunk chunk) {
		PreparedStatement ps = Sql.getStatement("INSERT INTO plots(ownerName, ownerUUID, world, x, z) VALUES (?,?,?,?,?)");
		try {
			ps.setString(1, player.getName());
			ps.setString(2, player.getUniqueId().toString());
			ps.setString(3, player.getWorld().getName());
			ps.setInt(4, chunk.getX());
			ps.setInt(5, chunk.getZ());
			ps.executeUpdate();
			ps.close();
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * True if any row has this location's world and chunk. The location is converted to its chunk
	 * first.
	 */
	public boolean plotExists(Location location) {
		PreparedStatement ps = Sql.getStatement("SELECT * FROM plots WHERE x = ? AND z = ? AND world = ?");
		try {
			// Chunk coordinates are block coordinates divided by 16 and rounded down. For example,
			// block x 35 gives chunk 2, and block x -1 gives chunk -1.
			ps.setInt(1, location.getChunk().getX());
			ps.setInt(2, location.getChunk().getZ());
			ps.setString(3, location.getWorld().getName());
			ResultSet rs = ps.executeQuery();
			
			boolean b = rs.next();
			rs.close();
			ps.close();
			return b;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	public boolean plotExists(Chunk chunk) {
		PreparedStatement ps = Sql.getStatement("SELECT * FROM plots WHERE x = ? AND z = ? AND world = ?");
		try {
			ps.setInt(1, chunk.getX());
			ps.setInt(2, chunk.getZ());
			ps.setString(3, chunk.getWorld().getName());
			ResultSet rs = ps.executeQuery();
			
			boolean b = rs.next();
			rs.close();
			ps.close();
			return b;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns the first matching row as a Plot. With no match, rs.next() is false and the
	 * following getString throws SQLException, which is caught, so the method returns null.
	 */
	public Plot getPlot(Location location) {
		PreparedStatement ps = Sql.getStatement("SELECT * FROM plots WHERE x = ? AND z = ? AND world = ?");
		try {
			ps.setInt(1, location.getChunk().getX());
			ps.setInt(2, location.getChunk().getZ());
			ps.setString(3, location.getWorld().getName());
			ResultSet rs = ps.executeQuery();
			rs.next();
			Plot p = new Plot(Bukkit.getWorld(rs.getString("world")),
					rs.getInt("x"), rs.getInt("z"));
			rs.close();
			ps.close();
			return p;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public void sellPlot(Player player, Chunk chunk) {
		// Removes every row with this world and chunk.
		PreparedStatement ps = Sql.getStatement("DELETE FROM plots WHERE x = ? AND z = ? AND world = ?");
		try {
			ps.setInt(1, chunk.getX());
			ps.setInt(2, chunk.getZ());
			ps.setString(3, chunk.getWorld().getName());
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The column names here must match the ones read and written above. IF NOT EXISTS means
	 * repeated calls leave existing tables and their rows as they are.
	 */
	public void createTablesIfNotExisting() {
		createTable("plots", "ownerName VARCHAR(255),ownerUUID VARCHAR(255),world VARCHAR(255),x INTEGER(10),z INTEGER(10)");
		createTable("trusts", "plot VARCHAR(255),player VARCHAR(255), uuid VARCHAR(255)");
	}
	
	/**
	 * Does nothing when no connection is held.
	 */
	private void createTable(String name, String value) {
		if(Sql.isConnected()) {
			PreparedStatement ps = Sql.getStatement("CREATE TABLE IF NOT EXISTS " + name + " (" + value + ")");
			try {
				ps.execute();
				ps.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	

}
