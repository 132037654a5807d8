// Stand-in for Bukkit's InventoryClickEvent: a click on a slot, or outside (no inventory).
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps no slot, click type or view, all of which Bukkit's event also provides.
 */
public class InventoryClickEvent {

	private final Player whoClicked;
	private final Inventory clickedInventory;
	private final ItemStack currentItem;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, ItemStack currentItem) {
		this.whoClicked = whoClicked;
		this.clickedInventory = clickedInventory;
		this.currentItem = currentItem;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getClickedInventory() {
		return clickedInventory;
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
