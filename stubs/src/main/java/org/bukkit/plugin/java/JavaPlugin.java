// Stand-in for Bukkit's JavaPlugin: the commands plugin.yml declares, and config.yml in the data folder.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private Server server;
	private File configFile;
	private FileConfiguration config;

	public void init(Server server, File dataFolder, Map<?, ?> declaredCommands) {
		this.server = server;
		this.configFile = new File(dataFolder, "config.yml");
		for (Object name : declaredCommands.keySet()) {
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * An unreadable file or broken YAML throws here; Bukkit's reloadConfig logs the problem and
	 * goes on with the bundled defaults.
	 */
	public void reloadConfig() {
		try {
			InputStream file = configFile.exists() ? new FileInputStream(configFile) : null;
			config = new FileConfiguration(file, getClass().getResourceAsStream("/config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try (InputStream bundled = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(bundled, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
