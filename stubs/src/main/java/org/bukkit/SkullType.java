// Stand-in for Bukkit's SkullType, in the real order: a head's durability is its ordinal.
package org.bukkit;

public enum SkullType {
	SKELETON, WITHER, ZOMBIE, PLAYER
}
