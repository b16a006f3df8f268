package org.bukkit;

/** Stand-in for Bukkit's access to the running Server. */
public class Bukkit {
	static Server server;

	/**
	 * Both getters give the Server itself, unlike Bukkit, which returns a PluginManager and a
	 * BukkitScheduler.
	 */
	public static Server getPluginManager() {
		return server;
	}

	public static Server getScheduler() {
		return server;
	}
}
