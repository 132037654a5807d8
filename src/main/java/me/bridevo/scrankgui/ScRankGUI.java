/*
 * Runs a plugin that, on enable, writes the default config, connects the Rank and RankReload
 * commands and registers the click listener, then builds two chest menus on request. openGUI shows
 * one head per online player in a 45-slot inventory with no holder, titled Players List. openRank
 * shows nine wool items named from the config, filler panes, a Go back barrier and the target's
 * name, in an 18-slot inventory held by the viewer. RankEvents tells the two menus apart by that
 * holder and title, so any change to either must be made on both sides.
 */
package me.bridevo.scrankgui;

import java.util.ArrayList;

import me.bridevo.scrankgui.events.GuiCommand;
import me.bridevo.scrankgui.events.RankEvents;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;

public final class ScRankGUI extends JavaPlugin {

	@Override
	public void onEnable() {
		getConfig().options().copyDefaults();
		// Writes the bundled config.yml to the data folder only when none exists yet, so the
		// getString calls in openRank can read the shipped keys on first start.
		saveDefaultConfig();
		System.out.println("-----ScRankGUI enabled-----");
		// getCommand returns null for a name not declared in plugin.yml, so each name here must
		// match a declared command or enabling fails.
		this.getCommand("Rank").setExecutor(new GuiCommand(this));
		this.getCommand("RankReload").setExecutor(new ReloadCommand(this));
		// RankEvents keeps this instance so its clicks can reopen both menus and read the same
		// config.
		getServer().getPluginManager().registerEvents(new RankEvents(this), this);
	}

	/**
	 * Each head is a plain item with no link to the player; only the owner name on its meta ties
	 * it back, and RankEvents resolves that name again on click.
	 */
	public void openGUI(Player player) {
		// List of the online players
		ArrayList<Player> player_list = new ArrayList<Player>(player.getServer().getOnlinePlayers());

		// Create a new inventory
		Inventory rankgui = Bukkit.createInventory(null, 45, ChatColor.BLUE + "Players List");

		// Add a head for each online player
		for (int i = 0; i < player_list.size(); i++) {
			// The durability comes from SkullType.PLAYER's ordinal so the skull item is a player
			// head that setOwner can apply to.
			ItemStack playerHead = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			SkullMeta meta2 = (SkullMeta) playerHead.getItemMeta();
			// The owner name is what RankEvents passes to getPlayerExact, so it must be the
			// account name, while the display name may carry colours.
			meta2.setOwner(player_list.get(i).getName());
			meta2.setDisplayName(player_list.get(i).getDisplayName());
			playerHead.setItemMeta(meta2);
			// addItem fills the first free slot, so heads follow the list order; with 45 slots,
			// players after the 45th get no head.
			rankgui.addItem(playerHead);
		}

		// Open the inventory for the player

		player.openInventory(rankgui);
	}

	/**
	 * Slot 13 carries the target's name, and RankEvents reads it back from there for every rank
	 * command, so that item must stay in that slot.
	 */
	public void openRank(Player player, Player playerToRank) {
		// ------Rank Menu------

		Inventory openRank = Bukkit.createInventory(player, 18, ChatColor.GREEN + "Ranks");

		// RankEvents matches on each wool's durability, not its slot or name: slot 0 has
		// durability 7 and runs Rank8.command, so no two rank items may share a durability.
		ItemStack rank8 = new ItemStack(Material.WOOL, 1, (short) 7);
		ItemMeta rank_meta8 = rank8.getItemMeta();
		// getString returns null for a missing key and translateAlternateColorCodes then throws,
		// so each RankN.name key must exist in the config.
		rank_meta8.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rank8.name")));
		rank8.setItemMeta(rank_meta8);
		openRank.setItem(0, rank8);

		ItemStack rank1 = new ItemStack(Material.WOOL, 1, (short) 1);
		ItemMeta rank_meta1 = rank1.getItemMeta();
		rank_meta1.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rank1.name")));
		rank1.setItemMeta(rank_meta1);
		openRank.setItem(7, rank1);

		ItemStack rank2 = new ItemStack(Material.WOOL, 1, (short) 10);
		ItemMeta rank_meta2 = rank2.getItemMeta();
		rank_meta2.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rank2.name")));
		rank2.setItemMeta(rank_meta2);
		openRank.setItem(6, rank2);

		ItemStack rank3 = new ItemStack(Material.WOOL, 1, (short) 3);
		ItemMeta rank_meta3 = rank3.getItemMeta();
		rank_meta3.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rank3.name")));
		rank3.setItemMeta(rank_meta3);
		openRank.setItem(5, rank3);

		ItemStack rank4 = new ItemStack(Material.WOOL, 1, (short) 9);
		ItemMeta rank_meta4 = rank4.getItemMeta();
		rank_meta4.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rank4.name")));
		rank4.setItemMeta(rank_meta4);
		openRank.setItem(4, rank4);

		ItemStack rank5 = new ItemStack(Material.WOOL, 1, (short) 11);
		ItemMeta rank_meta5 = rank5.getItemMeta();
		rank_meta5.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rank5.name")));
		rank5.setItemMeta(rank_meta5);
		openRank.setItem(3, rank5);

		ItemStack rank6 = new ItemStack(Material.WOOL, 1, (short) 5);
		ItemMeta rank_meta6 = rank6.getItemMeta();
		rank_meta6.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rank6.name")));
		rank6.setItemMeta(rank_meta6);
		openRank.setItem(2, rank6);

		ItemStack rank7 = new ItemStack(Material.WOOL, 1, (short) 4);
		ItemMeta rank_meta7 = rank7.getItemMeta();
		rank_meta7.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rank7.name")));
		rank7.setItemMeta(rank_meta7);
		openRank.setItem(1, rank7);

		ItemStack rank = new ItemStack(Material.WOOL, 1, (short) 14);
		ItemMeta rank_meta = rank.getItemMeta();
		rank_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rank.name")));
		rank.setItemMeta(rank_meta);
		openRank.setItem(8, rank);

		// Panes fill the bottom row apart from slots 13 and 14 so that every slot holds an item
		// whose click RankEvents can cancel; their durability of 0 matches no rank.
		ItemStack board = new ItemStack(Material.STAINED_GLASS_PANE);
		ItemMeta board_meta = board.getItemMeta();
		board_meta.setDisplayName(ChatColor.GREEN + "Rank");
		board.setItemMeta(board_meta);
		openRank.setItem(9, board);

		board_meta.setDisplayName(ChatColor.GREEN + "Rank");
		board.setItemMeta(board_meta);
		openRank.setItem(10, board);

		board_meta.setDisplayName(ChatColor.GREEN + "Rank");
		board.setItemMeta(board_meta);
		openRank.setItem(11, board);

		board_meta.setDisplayName(ChatColor.GREEN + "Rank");
		board.setItemMeta(board_meta);
		openRank.setItem(12, board);

		// The barrier in slot 14 is the Go back button; clicking it makes RankEvents call openGUI
		// again.
		ItemStack board5 = new ItemStack(Material.BARRIER);
		ItemMeta board_meta5 = board5.getItemMeta();
		board_meta5.setDisplayName(ChatColor.RED + "Go back");
		board5.setItemMeta(board_meta5);
		openRank.setItem(14, board5);

		board_meta.setDisplayName(ChatColor.GREEN + "Rank");
		board.setItemMeta(board_meta);
		openRank.setItem(15, board);

		board_meta.setDisplayName(ChatColor.GREEN + "Rank");
		board.setItemMeta(board_meta);
		openRank.setItem(16, board);

		board_meta.setDisplayName(ChatColor.GREEN + "Rank");
		board.setItemMeta(board_meta);
		openRank.setItem(17, board);

		ItemStack dudename = new ItemStack(Material.BEDROCK, 1);
		ItemMeta meta = dudename.getItemMeta();
		// The account name, not the display name, is stored so that the rank command receives a
		// name the server can resolve.
		meta.setDisplayName(playerToRank.getName());
		dudename.setItemMeta(meta);
		openRank.setItem(13, dudename);

		player.openInventory(openRank);
	}

}
