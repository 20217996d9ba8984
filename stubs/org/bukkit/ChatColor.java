// Stand-in for the Bukkit API: chat colours as their codes.
package org.bukkit;

public enum ChatColor {
	GOLD("\u00a76"), DARK_PURPLE("\u00a75");

	private final String code;

	ChatColor(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
