/*
 * Handles the command for any sender, console or player alike, by calling the plugin's
 * reloadConfig and then confirming in green.
 */
package me.bridevo.scrankgui;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

//Reloads config.yml for /rankreload
public class ReloadCommand implements CommandExecutor {

	private ScRankGUI main;

	public ReloadCommand(ScRankGUI main) {
		this.main = main;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		main.reloadConfig();
		sender.sendMessage(ChatColor.GREEN + "ScRankGUI config reloaded.");
		// Returning true keeps Bukkit from printing the usage text from plugin.yml.
		return true;
	}
}
