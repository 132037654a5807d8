// Stand-in for Bukkit's Material: the item types the plugin uses.
package org.bukkit;

public enum Material {
	SKULL_ITEM, WOOL, STAINED_GLASS_PANE, BARRIER, BEDROCK
}
