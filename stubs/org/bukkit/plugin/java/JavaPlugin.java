package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;

/** Stand-in for Bukkit's plug-in base class. */
public class JavaPlugin {
	private Server server;
	private File dataFolder;

	public void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Server getServer() {
		return server;
	}

	public Command getCommand(String name) {
		return server.getPluginCommand(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(dataFolder.getName());
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		dataFolder.mkdirs();
		try {
			if (replace || !file.exists()) {
				// A resource missing from the jar reaches Files.copy as null and throws
				// NullPointerException, whereas Bukkit throws IllegalArgumentException.
				Files.copy(getClass().getResourceAsStream("/" + name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}
}
