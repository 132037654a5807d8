// Stand-in for a Bukkit server: loads the plugin that plugin.yml names, and main() runs the lines typed on stdin.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender();
	private final JavaPlugin plugin;

	public Server(File pluginsFolder, String... names) throws Exception {
		for (String name : names) {
			players.put(name, new Player(this, name));
		}
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")), (Map<?, ?>) description.get("commands"));
		plugin.onEnable();
	}

	/**
	 * Hands out the map's live values; Bukkit's collection of online players is read-only.
	 */
	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Only this plugin's own declared names are found, without aliases; a real server also
	 * resolves other plugins' commands and its built-in ones.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public InventoryClickEvent click(Player player, int slot) {
		Inventory inventory = slot < 0 ? null : player.getOpenInventory();
		InventoryClickEvent event = new InventoryClickEvent(player, inventory, inventory == null ? null : inventory.getItem(slot));
		pluginManager.callEvent(event);
		return event;
	}

	public void run(String line) {
		if (line.startsWith("/")) {
			dispatchCommand(console, line.substring(1));
			return;
		}
		String[] parts = line.split(" ", 2);
		Player player = getPlayerExact(parts[0]);
		if (parts[1].startsWith("/")) {
			player.performCommand(parts[1].substring(1));
		} else {
			click(player, Integer.parseInt(parts[1]));
		}
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			return;
		}
		System.out.println(inventory.getTitle());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null) {
				System.out.println(slot + " " + item.getType() + " " + item.getDurability() + " " + item.getItemMeta().getDisplayName());
			}
		}
	}

	public static void main(String[] names) throws Exception {
		Server server = new Server(new File("plugins"), names);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				if (!line.trim().isEmpty()) {
					server.run(line.trim());
				}
			} catch (RuntimeException e) {
				// A server reports what a command or listener throws and goes on.
				e.printStackTrace();
			}
		}
	}
}
