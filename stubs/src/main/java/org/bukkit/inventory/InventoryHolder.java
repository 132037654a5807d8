// Stand-in for Bukkit's InventoryHolder: what an inventory may belong to.
package org.bukkit.inventory;

public interface InventoryHolder {
}
