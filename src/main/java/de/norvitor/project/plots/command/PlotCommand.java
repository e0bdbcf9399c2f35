/*
 * Handles /plot, /takeplot and /sellplot for players only. Every branch acts on the chunk at the
 * sender's current location through the shared PlotManager. /plot with no arguments prints the
 * owner, the coordinates and the trusted players. With two arguments, the owner can trust or
 * untrust a named player. /takeplot and /sellplot assign or clear ownership and are gated by admin
 * permissions.
 */
package de.norvitor.project.plots.command;

import de.norvitor.project.plots.Plots;
import de.norvitor.project.plots.manager.Plot;
import de.norvitor.project.plots.manager.PlotManager;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlotCommand implements CommandExecutor {

	/**
	 * The same manager instance the listeners use, so changes here apply to their checks at once.
	 */
	PlotManager pm;
	
	public PlotCommand(PlotManager plotManager) {
		this.pm = plotManager;
	}
	
	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String s, String[] args) {
		// Non-player senders such as the console fall through to the final return and get no
		// reply.
		if(cs instanceof Player) {
			Player p = (Player) cs;
			if(cmd.getName().equalsIgnoreCase("plot")) {
				// Both the info view and the trust subcommands need an owned plot, so this check
				// comes before getPlot.
				if(!pm.plotExists(p.getLocation())) {
					p.sendMessage(Plots.getPrefix() + "§cDieses Grundstück ist noch in keinem Besitz§7!");
					return true;
				}
				Plot plot = pm.getPlot(p.getLocation());
				// Only zero or two arguments are handled. For example, "/plot trust" with one
				// argument does nothing.
				if(args.length == 0) {
					p.sendMessage(Plots.getPrefix() + "§7============ [§e"+plot.getX()+" §8| §e"+plot.getZ()+"§7] ============");
					p.sendMessage(Plots.getPrefix() + " ");
					p.sendMessage(Plots.getPrefix() + "§7Besitzer§8: §a"+plot.getOwner().getName());
					p.sendMessage(Plots.getPrefix() + "§7X§8: §c"+plot.getX());
					p.sendMessage(Plots.getPrefix() + "§7Z§8: §c"+plot.getZ());
					p.sendMessage(Plots.getPrefix() + " ");
					p.sendMessage(Plots.getPrefix() + "§eVertraute Spieler§8:");
					if(plot.getTrustedPlayers().size() >= 1) {
						for(OfflinePlayer op : plot.getTrustedPlayers()) {
							p.sendMessage(Plots.getPrefix() + "  §7- §a"+op.getName());
						}
					} else {
						p.sendMessage(Plots.getPrefix() + " §7- §cKeine Spieler §7-");
					}						
					p.sendMessage(Plots.getPrefix() + " ");
					p.sendMessage(Plots.getPrefix() + "§7============ [§e"+plot.getX()+" §8| §e"+plot.getZ()+"§7] ============");
				} else if(args.length == 2) {
					// Looked up by name before the owner check, because the trust and untrust
					// branches both use it.
					OfflinePlayer t = Bukkit.getOfflinePlayer(args[1]);
					if(!plot.getOwner().equals(p)) {
						p.sendMessage(Plots.getPrefix() + "§cDu bist nicht Inhaber§7!");
						return true;
					}
					// A first argument other than trust or untrust, such as "/plot foo Bob",
					// passes the owner check and then does nothing.
					if(args[0].equalsIgnoreCase("trust")) {
						if(t.equals(p)) {
							p.sendMessage(Plots.getPrefix() + "§cDu bist bereits Inhaber§7!");
							return true;
						}
						if(plot.getTrustedPlayers().contains(t)) {
							p.sendMessage(Plots.getPrefix() + "§cDieser Spieler ist bereits vertraut§7!");
							return true;
						}
						
						// Required because plot.trust receives Bukkit.getPlayer(args[1]), which
						// only finds online players.
						if(!t.isOnline()) {
							p.sendMessage(Plots.getPrefix() + "§cDieser Spieler ist nicht online§7!");
							return true;
						}
						plot.trust(Bukkit.getPlayer(args[1]));
						p.sendMessage(Plots.getPrefix() + "§aDu vertraust §6" + t.getName() + " §anun§7!");
					} else if(args[0].equalsIgnoreCase("untrust")) {
						// Untrust works on offline players as well, since it uses the
						// OfflinePlayer t.
						if(!plot.getTrustedPlayers().contains(t)) {
							p.sendMessage(Plots.getPrefix() + "§cDieser Spieler ist auf diesem Grundstück nicht vertraut§7!");
							return true;
						}
						plot.untrust(t);
						p.sendMessage(Plots.getPrefix() + "§6" + t.getName() + " §aist nun §cnicht §amehr vertraut auf diesem Grundstück§7!");
					}
				}
			} else if(cmd.getName().equalsIgnoreCase("takeplot")) {
				// Without the permission, nothing happens and no message is sent. The same applies
				// to plot.admin.sell below.
				if(p.hasPermission("plot.admin.take")) {
					if(pm.plotExists(p.getLocation())) {
						p.sendMessage(Plots.getPrefix() + "§cDieses Grundstück ist bereits in Besitz§7!");
						return true;
					}
					// Binds the whole chunk the admin stands in to that admin, at no cost.
					pm.bindPlot(p, p.getLocation().getChunk());
					p.sendMessage(Plots.getPrefix() + "§aDu bist nun im Besitz dieses Grundstücks§7!");
				}
			} else if(cmd.getName().equalsIgnoreCase("sellplot")) {
				if(p.hasPermission("plot.admin.sell")) {
					if(!pm.plotExists(p.getLocation())) {
						p.sendMessage(Plots.getPrefix() + "§cDieses Grundstück ist in keinem Besitz§7!");
						return true;
					}
					// No money changes hands here. The plot is only unbound, as the confirmation
					// message states.
					pm.sellPlot(p, p.getLocation().getChunk());
					p.sendMessage(Plots.getPrefix() + "§aDieses Grundstück hat nun §ckeinen §aBesitzer mehr§7!");
				}
			}
		}
		// Returning true for every path keeps Bukkit from printing the command's usage text.
		return true;
	}

}
