package me.bridevo.scrankgui.events;

import me.bridevo.scrankgui.ScRankGUI;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

//Opens the player list for /rank
public class GuiCommand implements CommandExecutor {

	private ScRankGUI main;

	public GuiCommand(ScRankGUI main) {
		this.main = main;

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The console has no inventory to open the menu in
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can use /rank.");
			return true;
		}
		main.openGUI((Player) sender);
		return true;
	}
}
