// Stand-in for the Bukkit API: the sound the plug-in plays.
package org.bukkit;

public enum Sound {
	ENTITY_DONKEY_CHEST
}
