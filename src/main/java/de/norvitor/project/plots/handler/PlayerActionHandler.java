/*
 * Guards block breaking, block placing and block clicking. For each event it checks whether the
 * target block lies in an owned plot. On unowned land, a per-action config flag decides whether
 * the action is allowed. On owned land, only the owner and trusted players may act, and anyone
 * else is cancelled and messaged. Any exception during the check cancels the event.
 */
package de.norvitor.project.plots.handler;

import de.norvitor.project.plots.Plots;
import de.norvitor.project.plots.manager.Plot;
import de.norvitor.project.plots.manager.PlotManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerActionHandler implements Listener {

	PlotManager pm;
	
	public PlayerActionHandler(PlotManager plotManager) {
		this.pm = plotManager;
	}
	
	@EventHandler
	public void onBreakingBlock(BlockBreakEvent e) {
		Player p = e.getPlayer();
		try {
			if(!pm.plotExists(e.getBlock().getLocation())) {
				// The key is read exactly as spelled. When it is false, breaking on unowned land
				// is cancelled without any message.
				if(!Plots.getInstance().getConfig().getBoolean("world.destorywhenplotisnottaken")) {
					e.setCancelled(true);
				}
			} else {
				Plot plot = pm.getPlot(e.getBlock().getLocation());
				// The owner passes first, then trusted players. A trusted player breaking a block
				// gets neither a message nor a cancel.
				if(!plot.getOwner().equals(p)) {
					if(!plot.getTrustedPlayers().contains(p)) {
						p.sendMessage(Plots.getPrefix() + "§cAuf diesem Grundstück hast du keinerlei Berechtigungen§7!");
						e.setCancelled(true);
					}
				}
			}
		} catch(Exception ex) {
			// Any exception from the lookup blocks the action rather than allowing it. The same
			// holds in the two handlers below.
			e.setCancelled(true);
		}

		
	}
	
	@EventHandler
	public void onBuildingBlock(BlockPlaceEvent e) {
		Player p = e.getPlayer();
		try {
			if(!pm.plotExists(e.getBlock().getLocation())) {
				if(!Plots.getInstance().getConfig().getBoolean("world.buildwhenplotisnottaken")) {
					e.setCancelled(true);
				}
			} else {
				Plot plot = pm.getPlot(e.getBlock().getLocation());
				if(!plot.getOwner().equals(p)) {
					if(!plot.getTrustedPlayers().contains(p)) {
						p.sendMessage(Plots.getPrefix() + "§cAuf diesem Grundstück hast du keinerlei Berechtigungen§7!");
						e.setCancelled(true);
					}
				}
			}
		} catch(Exception ex) {
			e.setCancelled(true);
		}

		
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Clicks on air have no block. They are left untouched so the lookups below never see
		// null.
		if(e.getClickedBlock() == null) {
			return;
		}
		try {
			if(!pm.plotExists(e.getClickedBlock().getLocation())) {
				// Same rule as for breaking, but controlled by the interact flag.
				if(!Plots.getInstance().getConfig().getBoolean("world.interactwhenplotisnottaken")) {
					e.setCancelled(true);
				}
			} else {
				Plot plot = pm.getPlot(e.getClickedBlock().getLocation());
				if(!plot.getOwner().equals(p)) {
					if(!plot.getTrustedPlayers().contains(p)) {
						p.sendMessage(Plots.getPrefix() + "§cAuf diesem Grundstück hast du keinerlei Berechtigungen§7!");
						e.setCancelled(true);
					}
				}
			}
		} catch(Exception ex) {
			e.setCancelled(true);
		}

		
	}
}
