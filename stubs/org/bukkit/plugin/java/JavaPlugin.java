// Stand-in for the Bukkit API's JavaPlugin: only the members the plug-in calls; StandInServer sets it up.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	Server server;
	File dataFolder;
	private FileConfiguration config;

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}

	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if (!file.exists()) {
			dataFolder.mkdirs();
			try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			// Unlike Bukkit's getConfig, no defaults from the jar's config.yml are attached, so a
			// key missing from the file reads as unset.
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public Server getServer() {
		return server;
	}
}
