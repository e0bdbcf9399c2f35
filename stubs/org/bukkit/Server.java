// Stand-in for the Bukkit server (stubs/), not the real server: it loads the plug-in that
// plugin.yml names and acts on the lines typed at its console, as the console or as players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public final File pluginFolder;
	public final Map<String, Command> commands = new HashMap<>();
	/** Everything the console was sent, player messages with the player's name. */
	public final StringBuilder log = new StringBuilder();
	final World world = new World("world");
	final Map<String, Player> players = new HashMap<>();
	final CommandSender console = message -> {
		System.out.println(message);
		log.append(message).append('\n');
	};
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Economy economy = new Economy();
	private final JavaPlugin plugin;

	/** Starts a server in dir: loads the plug-in that plugin.yml names, with its folder plugins/NAME, and enables it. */
	public Server(File dir) throws ReflectiveOperationException {
		Bukkit.server = this;
		servicesManager.register(Economy.class, economy);
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		pluginFolder = new File(dir, "plugins/" + description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put((String) name, new Command((String) name));
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.setEnabled(true);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	static UUID uuidOf(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** Acts on one console line and returns what the console was sent meanwhile. */
	public String run(String line) {
		int start = log.length();
		String[] w = line.trim().split(" +");
		if (w[0].equals("join")) {
			// No PlayerJoinEvent is fired on join, unlike Bukkit.
			players.put(w[1].toLowerCase(), new Player(w[1], uuidOf(w[1]), new Location(world, 0, 64, 0)));
		} else if (w[0].equals("op")) {
			Bukkit.getPlayer(w[1]).setOp(true);
		} else if (w[0].equals("money")) {
			OfflinePlayer player = Bukkit.getOfflinePlayer(w[1]);
			economy.depositPlayer(player, Double.parseDouble(w[2]));
			console.sendMessage(w[1] + " has " + economy.getBalance(player));
		} else if (w[0].equals("stop")) {
			// stop only disables this plug-in and leaves the server object running; Bukkit's stop
			// shuts the whole server down.
			pluginManager.disablePlugin(plugin);
		} else {
			act(Bukkit.getPlayer(w[0]), w, line);
		}
		return log.substring(start);
	}

	private void act(Player player, String[] w, String line) {
		if (w[1].startsWith("/")) {
			Command command = commands.get(w[1].substring(1).toLowerCase());
			if (command == null || !plugin.isEnabled()) {
				player.sendMessage("Unknown command");
				return;
			}
			// The executor's boolean result is dropped; Bukkit sends the command's usage text when
			// onCommand returns false.
			command.getExecutor().onCommand(player, command, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
			return;
		}
		Location at = new Location(world, Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
		Block block = world.getBlockAt(at);
		if (w[1].equals("tp")) {
			player.teleport(at);
		} else if (w[1].equals("break") && fire(new BlockBreakEvent(player, block))) {
			block.breakNaturally();
		} else if (w[1].equals("place") && fire(new BlockPlaceEvent(player, block = new Block(at)))) {
			world.setBlock(block);
		} else if (w[1].endsWith("click")) {
			fire(new PlayerInteractEvent(player, block, w[1].equals("click") ? Action.RIGHT_CLICK_BLOCK : Action.LEFT_CLICK_BLOCK));
		} else if (w[1].equals("sign")) {
			String[] lines = {"", "", "", ""};
			Sign sign = new Sign(at, lines);
			if (fire(new BlockPlaceEvent(player, sign))) {
				world.setBlock(sign);
				String[] written = Arrays.copyOf((line.trim().split(" +", 6)[5] + "|||").split("\\|", -1), 4);
				if (fire(new SignChangeEvent(player, sign, written))) {
					System.arraycopy(written, 0, lines, 0, 4);
				}
				if (world.getBlockAt(at) == sign) {
					console.sendMessage("Sign: " + String.join(" | ", lines));
				}
			}
		}
	}

	/** Hands the event to the plug-in and prints whether the server goes ahead. */
	private boolean fire(Event event) {
		pluginManager.callEvent(event);
		// Each fired event is reported on the console as done or cancelled, which Bukkit does not
		// print.
		console.sendMessage(event.getClass().getSimpleName() + (event.isCancelled() ? ": cancelled" : ": done"));
		return !event.isCancelled();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			try {
				if (!line.isBlank()) {
					server.run(line);
				}
			} catch (RuntimeException ex) {
				server.console.sendMessage("Unknown line: " + line);
			}
		}
		server.run("stop");
	}
}
