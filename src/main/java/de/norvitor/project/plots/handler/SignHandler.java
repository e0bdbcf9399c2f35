/*
 * Sells plots through signs. Writing "plot", then "x,z" chunk coordinates, then a price on the
 * first three lines turns a sign into a formatted offer, provided the writer has plot.sign.create.
 * Right-clicking that sign parses the coordinates and price back out of the formatted text,
 * withdraws the price through Vault's Economy and binds the chunk to the buyer. Only players with
 * plot.sign.break can break formatted signs. The formatted line texts link creation and reading,
 * so a change to one side requires a change to the other.
 */
package de.norvitor.project.plots.handler;

import de.norvitor.project.plots.Plots;
import de.norvitor.project.plots.manager.PlotManager;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Chunk;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.RegisteredServiceProvider;

public class SignHandler implements Listener {

	PlotManager pm;
	
	public SignHandler(PlotManager plotManager) {
		this.pm = plotManager;
	}
	
	@EventHandler
	public void onSetSign(SignChangeEvent e) {
		// Example input: "plot", "3,-2", "500" gives chunk (3,-2) at price 500. Text that is not a
		// number makes Integer.valueOf throw, and nothing here catches it.
		if(e.getLine(0).equalsIgnoreCase("plot")) {
			String[] pos = e.getLine(1).split(",");
			int price = Integer.valueOf(e.getLine(2));
			
			// Coordinates are chunk coordinates, not block coordinates. An already-owned chunk
			// breaks the sign for anyone, whatever their permission.
			if(pm.plotExists(e.getBlock().getWorld().getChunkAt(Integer.valueOf(pos[0]), Integer.valueOf(pos[1])))) {
				e.getBlock().breakNaturally();				
				e.getPlayer().sendMessage(Plots.getPrefix() + "§cDieses Grundstück hat bereits einen Besitzer§7!");
				return;
			}
			
			if(e.getPlayer().hasPermission("plot.sign.create")) {
				e.setLine(0, "§7[§cGrundstück§7]");
				e.setLine(1, "§8Chunk §7"+pos[0] + " §7/ §7"+pos[1]);
				e.setLine(2, "§aPreis§7: §6"+price+Plots.getCurrency());
				e.setLine(3, "§8[===========]");
			}
		}
	}
	
	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		try {
			
			if(e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getState() instanceof Sign) {
				Sign s = (Sign) e.getClickedBlock().getState();
				if(s.getLine(0).equals("§7[§cGrundstück§7]")) {
					String[] pos = s.getLine(1).replace("§8Chunk §7", "").replace("§7", "").replace(" ", "").split("/");
					// Strips the price prefix, the currency and spaces. For example, "§aPreis§7:
					// §6500" followed by the currency becomes 500.
					int price = Integer.valueOf(s.getLine(2).replace("§aPreis§7: §6", "").replace(Plots.getCurrency(), "").replace(" ", ""));
					// The provider is looked up on every click. If none is registered, rsp is null
					// and the catch below ends the click silently.
					RegisteredServiceProvider<Economy> rsp = Plots.getInstance().getServer().getServicesManager().getRegistration(Economy.class);
					Economy eco = rsp.getProvider();
					Chunk chunk = p.getWorld().getChunkAt(Integer.valueOf(pos[0]), Integer.valueOf(pos[1]));
					if(pm.plotExists(chunk)) {
						p.sendMessage(Plots.getPrefix() + "§cDieses Grundstück hat bereits einen Besitzer§7!");
						return;
					}
					if(eco.getBalance(p) < price) {
						p.sendMessage(Plots.getPrefix() + "§cDu hast nicht genügend Geld§7!");
						return;
					}
					// The withdrawal comes after both the ownership and balance checks, so a
					// refused purchase costs nothing.
					eco.withdrawPlayer(p, price);
					pm.bindPlot(p, chunk);
					p.sendMessage(Plots.getPrefix() + "§aDu hast das Grundstück für §6"+price+ " " + eco.currencyNamePlural() +Plots.getCurrency()+" §agekauft§7!");
					// Removing the sign after the sale stops it from being used for a second
					// purchase.
					e.getClickedBlock().breakNaturally(null);
				}
			}
			
		} catch(Exception ignore) {}

		
	}
	
	@EventHandler
	public void onBreakSign(BlockBreakEvent e) {
		Player p = e.getPlayer();
		if(e.getBlock().getState() instanceof Sign) {
			Sign s = (Sign) e.getBlock().getState();
			// Matches the raw formatted header, so only offer signs are protected and ordinary
			// signs break normally.
			if(s.getLine(0).equals("§7[§cGrundstück§7]") && !p.hasPermission("plot.sign.break")) {
				e.setCancelled(true);
			}
		}
	}
}
