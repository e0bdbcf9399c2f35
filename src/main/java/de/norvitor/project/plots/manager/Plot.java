/*
 * Binds a world and two chunk coordinates and turns owner and trust lookups into prepared SQL
 * statements from Sql.getStatement. The plots table is matched on separate x, z and world columns,
 * while trusts rows are matched on the one string getKey builds, so a plot is named two ways. On
 * SQLException each method prints the stack trace and gives null, the players read so far, or
 * nothing.
 */
package de.norvitor.project.plots.manager;

import de.norvitor.project.plots.utils.Sql;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;

/**
 * One chunk-sized plot. Its owner is read from the plots table, its trusted players from the
 * trusts table, where the plot column holds the key made from the world and chunk.
 */
public class Plot {

	private World world;
	private int x;
	private int z;
	
	public Plot(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}
	
	public int getX() {
		return x;
	}
	
	public int getZ() {
		return z;
	}
	
	/**
	 * For world "world" at x 2 and z -2 this yields "world;2;-2", the plot column value that
	 * trust, untrust and getTrustedPlayers use.
	 */
	private String getKey() {
		return world.getName() + ";" + x + ";" + z;
	}
	
	public OfflinePlayer getOwner() {
		PreparedStatement ps = Sql.getStatement("SELECT ownerUUID FROM plots WHERE x = ? AND z = ? AND world = ?");
		try {
			ps.setInt(1, x);
			ps.setInt(2, z);
			ps.setString(3, world.getName());
			ResultSet rs = ps.executeQuery();
			// When no row matches, the following getString has no current row and throws
			// SQLException, so an unowned plot returns null.
			rs.next();
			OfflinePlayer owner = Bukkit.getOfflinePlayer(UUID.fromString(rs.getString("ownerUUID")));
			rs.close();
			ps.close();
			return owner;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public List<OfflinePlayer> getTrustedPlayers() {
		List<OfflinePlayer> list = new ArrayList<OfflinePlayer>();
		
		PreparedStatement ps = Sql.getStatement("SELECT uuid FROM trusts WHERE plot = ?");
		try {
			ps.setString(1, getKey());
			ResultSet rs = ps.executeQuery();
			
			while(rs.next()) {
				// Each trusts row for this key adds one entry, so duplicate rows give duplicate
				// players.
				list.add(Bukkit.getOfflinePlayer(UUID.fromString(rs.getString("uuid"))));
			}
			rs.close();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return list;
	}
	
	public void trust(OfflinePlayer player) {
		PreparedStatement ps = Sql.getStatement("INSERT INTO trusts(plot, player, uuid) VALUES (?,?,?)");
		try {
			ps.setString(1, getKey());
			ps.setString(2, player.getName());
			// The name is stored too, but lookups and deletes match only the uuid column.
			ps.setString(3, player.getUniqueId().toString());
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void untrust(OfflinePlayer player) {
		PreparedStatement ps = Sql.getStatement("DELETE FROM trusts WHERE plot = ? AND uuid = ?");
		try {
			ps.setString(1, getKey());
			ps.setString(2, player.getUniqueId().toString());
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
