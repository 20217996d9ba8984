// Stand-in for the Bukkit API: a plug-in with its data folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private File dataFolder; // set by PluginManager.loadPlugin
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * Bukkit gives a PluginLogger tagged with the plug-in's name; this stub names a plain Logger
	 * after the class.
	 */
	public Logger getLogger() {
		return Logger.getLogger(getClass().getSimpleName());
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public FileConfiguration getConfig() {
		if (config == null) config = new FileConfiguration(new File(dataFolder, "config.yml"), bundledConfig());
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (file.exists()) return;
		try (InputStream in = bundledConfig()) {
			dataFolder.mkdirs();
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private InputStream bundledConfig() {
		return getClass().getResourceAsStream("/config.yml");
	}
}
