// Stand-in for Vault's economy API (stubs/), not the real Vault: an in-memory economy that the stand-in server registers.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

public class Economy {

	private final Map<UUID, Double> balances = new HashMap<>();

	public double getBalance(OfflinePlayer player) {
		return balances.getOrDefault(player.getUniqueId(), 0.0);
	}

	public void depositPlayer(OfflinePlayer player, double amount) {
		balances.put(player.getUniqueId(), getBalance(player) + amount);
	}

	public void withdrawPlayer(OfflinePlayer player, double amount) {
		depositPlayer(player, -amount);
	}

	public String currencyNamePlural() {
		return "Coins";
	}
}
