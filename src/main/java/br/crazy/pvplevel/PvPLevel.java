/*
 * Plugin entry point. It loads config.yml and Players.yml into static fields that the listeners,
 * commands and helpers read and write directly, then registers those handlers. Player data is
 * saved every 30 seconds and again on disable. startConfigs runs before registration because the
 * handlers dereference cConfig and cPlayers.
 */
package br.crazy.pvplevel;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PvPLevel extends JavaPlugin implements Listener{
	/**
	 * Set in startConfigs; cConfig is replaced again by rConfig.
	 */
	public static File fConfig;
	public static FileConfiguration cConfig;
	public static File fPlayer;
	public static FileConfiguration cPlayers;

	@Override
	public void onEnable() {
		startConfigs();
		this.saveDefaultConfig();
		this.getLogger().info("[PVPLevel] Habilited");
		this.getServer().getPluginManager().registerEvents(new Event(), this);
		this.getServer().getPluginManager().registerEvents(new Chat(), this);
		this.getCommand("leveldamage").setExecutor(new Commands());
		// Chat listens to a Legendchat event, so without that plugin this one disables itself.
		if(Bukkit.getPluginManager().getPlugin("Legendchat")==null){
			this.getLogger().info("LegendChat not found !");
			Bukkit.getPluginManager().disablePlugin(this);
		}
		// The first save runs immediately, then every 600 ticks, which is 30 seconds at 20 ticks
		// per second.
		Bukkit
		  .getScheduler()
		  .scheduleSyncRepeatingTask(
		    this,
		    new AutoSave(),
		    0L,
		    30 * 20L);
	}

	@Override
	public void onDisable() {
		salvarConfig();
		this.getLogger().info("[PVPLevel] Desabilited");
	}
	private void startConfigs() {
		fConfig = new File(getDataFolder(), "config.yml");
		    if (!fConfig.exists()) {
		    	this.saveResource("config.yml", false);
		    }
		cConfig = YamlConfiguration.loadConfiguration(fConfig);
		fPlayer = new File(getDataFolder(), "Players.yml");
		   // An empty Players.yml is created when absent; loading it then yields an empty player
		   // config.
		   if (!fPlayer.exists()) {
		    try {
				fPlayer.createNewFile();
			} catch (IOException e) {
				getLogger().info("Error creating file Players.yml");
				e.printStackTrace();
			}
		   }
		   cPlayers = YamlConfiguration.loadConfiguration(fPlayer);
	}

	public static void salvarConfig() {
		try {
			// Only player data is written here; config.yml is never saved by this method.
			cPlayers.save(fPlayer);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public static void rConfig() {
		 // Player data stays in memory and is not reread.
		 cConfig = YamlConfiguration.loadConfiguration(fConfig);
	}
}
