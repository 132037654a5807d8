// Stand-in for a Bukkit player: a command sender with an open inventory, whose commands go to the server.
package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player extends CommandSender implements InventoryHolder {

	private final Server server;
	private final String name;
	private String displayName;
	private Inventory openInventory;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
		this.displayName = name;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Server getServer() {
		return server;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	/**
	 * Prints the issued-command line, which Bukkit logs only for typed commands; its
	 * performCommand just dispatches.
	 */
	public boolean performCommand(String command) {
		System.out.println(name + " issued server command: /" + command);
		return server.dispatchCommand(this, command);
	}
}
