// Stand-in for the Bukkit API's ChatColor: only the colours the plug-in uses.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), RED('c'), GOLD('6'), DARK_GRAY('8');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}
}
