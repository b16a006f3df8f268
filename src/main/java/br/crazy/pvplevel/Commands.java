/*
 * Handles the /leveldamage subcommands. Ops with no arguments get a help list, players opt in with
 * upgrade, and ops can reload the main config or set a player's level. Branches that change player
 * data write to the shared player config in PvPLevel and save it at once.
 */
package br.crazy.pvplevel;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only ops see the help. For non-ops the next check returns false, so Bukkit shows the
		// usage.
		if (args.length == 0 && sender.isOp()) {
			sender.sendMessage(PvPLevel.cConfig.getString("Prefix").replaceAll("&", "§") + ChatColor.GREEN + "/leveldamage setlevel" + ChatColor.WHITE + " - Add's a level to the player.");
			sender.sendMessage(PvPLevel.cConfig.getString("Prefix").replaceAll("&", "§") + ChatColor.GREEN + "/leveldamage reload" + ChatColor.WHITE + " - Refreshes and applies any changes to the config files.");
			return true;
		}
		if (args.length == 0) {
			return false;
		}
		// Upgrade creates Level 0 and Exp 0 entries. The Level entry is what the damage and chat
		// listeners check before applying a bonus or tag.
		if(args[0].equalsIgnoreCase("upgrade") && sender instanceof Player) {
			Player p = (Player)sender;
			if(PvPLevel.cPlayers.get(p.getName()+".Level")==null) {
				PvPLevel.cPlayers.set(p.getName()+".Level",0);
				PvPLevel.cPlayers.set(p.getName()+".Exp",0);
				PvPLevel.salvarConfig();
				p.sendMessage(ChatColor.GRAY+"["+ChatColor.GREEN+"-"+ChatColor.GRAY+"]"+ChatColor.WHITE+" Upgrade sucess !");
			}
			else {
				p.sendMessage(ChatColor.RED+"You've done upgrade !");
			}
			return true;
		}
		if (args[0].equalsIgnoreCase("reload") && sender.isOp()) {
			sender.sendMessage(ChatColor.GREEN + "Reloaded config !");
			// Reload rereads config.yml only; player data in memory is left as it is.
			PvPLevel.rConfig();
			return true;
		}
		if (args[0].equalsIgnoreCase("setlevel") && sender.isOp()) {
			if(args.length<3) {
				sender.sendMessage(PvPLevel.cConfig.getString("Prefix").replaceAll("&", "§") +ChatColor.RED+" /leveldamage setlevel <Player> <Level>");
				return true;
			}
			// The lookup uses the name exactly as typed, and only players who have already
			// upgraded can be changed. Exp is kept as it was.
			if(PvPLevel.cPlayers.get(args[1]+".Level")==null) {
				sender.sendMessage(ChatColor.RED+"Player doesn't have upgrade");
				return true;
			}
			try {
				// For example, "5" sets level 5, while "5a" throws and nothing is changed or
				// saved.
				int level = Integer.parseInt(args[2]);
				PvPLevel.cPlayers.set(args[1]+".Level",level);
				PvPLevel.salvarConfig();
				sender.sendMessage(ChatColor.GRAY+"["+ChatColor.GREEN+"-"+ChatColor.GRAY+"]"+ChatColor.WHITE+" Level changed successfully!");
			}
			catch(NumberFormatException e) {
				sender.sendMessage(ChatColor.RED+"Error: This level contains letters or symbols!");
			}
			return true;
		}
		// Reached for unknown subcommands, upgrade from the console, and for reload or setlevel from
		// non-ops. Returning false makes Bukkit show the usage.
		return false;
	}
	
	
}
