package org.bukkit;

/** Stand-in for Bukkit's chat colours, each printing as its § code. */
public enum ChatColor {
	GREEN, WHITE, GRAY, RED;

	@Override
	public String toString() {
		return "§" + "af7c".charAt(ordinal());
	}
}
