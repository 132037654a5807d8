/*
 * Handles inventory clicks and turns clicks in the two menus built by ScRankGUI into actions. A
 * head clicked in the Players List inventory, which has no holder, is resolved to its online owner
 * and opens the rank menu for them. In the Ranks inventory held by the clicker, a click is
 * cancelled, goes back to the list, or makes the clicker run the configured command for the wool's
 * durability, with %player% replaced by the name stored in slot 13. Clicks in any other inventory
 * are left alone.
 */
package me.bridevo.scrankgui.events;

import me.bridevo.scrankgui.ScRankGUI;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.meta.SkullMeta;

//Checks to see if they click... 
public class RankEvents implements Listener {

	/**
	 * Plugin instance, used to reopen menus and to read rank commands from its current config.
	 */
	private ScRankGUI main;

	public RankEvents(ScRankGUI main) {
		this.main = main;

	}

	@EventHandler
	public void onMenuClick(InventoryClickEvent e) {

		Player player = (Player) e.getWhoClicked();

		// Clicks outside any inventory or on an empty slot
		if (e.getClickedInventory() == null || e.getCurrentItem() == null) {
			return;
		}

		// No holder plus this title is how the menu built by openGUI is recognised.
		if (e.getClickedInventory().getHolder() == null
				&& ChatColor.translateAlternateColorCodes('&', e.getClickedInventory().getTitle())
				.equals(ChatColor.BLUE + "Players List")) {
			//////////// player list gui for choosing who to rank/////

			if (e.getCurrentItem().getType() == Material.SKULL_ITEM) {
				// Cancelling keeps the head from being taken out of the menu.
				e.setCancelled(true);
				// The target is looked up again by the skull owner's exact name, so it is only
				// found while that player is online; a head of a player who has left does nothing.
				Player whoToRank = player.getServer().getPlayerExact(((SkullMeta) e.getCurrentItem().getItemMeta()).getOwner());
				if (whoToRank != null) {
					main.openRank(player, whoToRank);
				}
			}

		} else if (e.getClickedInventory().getHolder() == player
				&& ChatColor.translateAlternateColorCodes('&', e.getClickedInventory().getTitle())
				.equals(ChatColor.GREEN + "Ranks")) {
			//////////// rank gui//////////

			if (e.getCurrentItem().getDurability() == 7) {
				// The name comes from the bedrock item in slot 13, which openRank set to the
				// target's account name. For example, the slot 0 wool has durability 7, so with
				// Rank8.command set to "promote %player%" the clicker runs "promote" followed by
				// that name.
				String name = e.getClickedInventory().getItem(13).getItemMeta().getDisplayName();
				e.setCancelled(true);
				// performCommand runs the text as the clicking player, without a leading slash, so
				// the clicker needs that command's permission.
				player.performCommand(ChatColor.translateAlternateColorCodes('&',
						main.getConfig().getString("Rank8.command").replace("%player%", name)));
			} 
			if (e.getCurrentItem().getDurability() == 3) {
				String name = e.getClickedInventory().getItem(13).getItemMeta().getDisplayName();
				e.setCancelled(true);
				player.performCommand(ChatColor.translateAlternateColorCodes('&',
						main.getConfig().getString("Rank3.command").replace("%player%", name)));
			}
			if (e.getCurrentItem().getDurability() == 9) {
				String name = e.getClickedInventory().getItem(13).getItemMeta().getDisplayName();
				e.setCancelled(true);
				player.performCommand(ChatColor.translateAlternateColorCodes('&',
						main.getConfig().getString("Rank4.command").replace("%player%", name)));
			}
			if (e.getCurrentItem().getDurability() == 11) {
				String name = e.getClickedInventory().getItem(13).getItemMeta().getDisplayName();
				e.setCancelled(true);
				player.performCommand(ChatColor.translateAlternateColorCodes('&',
						main.getConfig().getString("Rank5.command").replace("%player%", name)));
			}
			// Panes, bedrock and the barrier have durability 0, which no rank check uses, so only
			// these type checks cancel their clicks.
			if (e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE) {
				e.setCancelled(true);
			}
			if (e.getCurrentItem().getType() == Material.BEDROCK) {
				e.setCancelled(true);
			}if (e.getCurrentItem().getType() == Material.BARRIER) {
				// The list is rebuilt from the players online now, so it can differ from the one
				// shown before.
				main.openGUI(player);
				e.setCancelled(true);
			}
			// These are separate ifs, not else-ifs, so their order doesn't matter as long as each
			// durability maps to exactly one rank.
			if (e.getCurrentItem().getDurability() == 10) {
				String name = e.getClickedInventory().getItem(13).getItemMeta().getDisplayName();
				e.setCancelled(true);
				player.performCommand(ChatColor.translateAlternateColorCodes('&',
						main.getConfig().getString("Rank2.command").replace("%player%", name)));
			}
			if (e.getCurrentItem().getDurability() == 1) {
				String name = e.getClickedInventory().getItem(13).getItemMeta().getDisplayName();
				e.setCancelled(true);
				player.performCommand(ChatColor.translateAlternateColorCodes('&',
						main.getConfig().getString("Rank1.command").replace("%player%", name)));
			}
			if (e.getCurrentItem().getDurability() == 4) {
				String name = e.getClickedInventory().getItem(13).getItemMeta().getDisplayName();
				e.setCancelled(true);
				player.performCommand(ChatColor.translateAlternateColorCodes('&',
						main.getConfig().getString("Rank7.command").replace("%player%", name)));
			}
			// Durability 14 is the wool in slot 8 and maps to the plain Rank key, not a numbered
			// one.
			if (e.getCurrentItem().getDurability() == 14) {
				String name = e.getClickedInventory().getItem(13).getItemMeta().getDisplayName();
				e.setCancelled(true);
				player.performCommand(ChatColor.translateAlternateColorCodes('&',
						main.getConfig().getString("Rank.command").replace("%player%", name)));
			}
			if (e.getCurrentItem().getDurability() == 5) {
				String name = e.getClickedInventory().getItem(13).getItemMeta().getDisplayName();
				e.setCancelled(true);
				player.performCommand(ChatColor.translateAlternateColorCodes('&',
						main.getConfig().getString("Rank6.command").replace("%player%", name)));
			}
		}
	}
}
