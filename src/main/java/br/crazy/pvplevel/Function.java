/*
 * Static helpers that read levels and experience from the shared player config and turn them into
 * bonus damage and level-ups. Event calls getDano on each player hit and addExp on each counted
 * kill.
 */
package br.crazy.pvplevel;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Function {


	public static int getLevel(String player) {
		return PvPLevel.cPlayers.getInt(player + ".Level");
	}

	public static int getExp(String player) {
		return PvPLevel.cPlayers.getInt(player + ".Exp");
	}
	public static boolean playerExist(Player player) {
		return PvPLevel.cPlayers.contains(player.getName());
	}
	public static int getDano(String player) {
		if(!PvPLevel.cConfig.contains("ExtraDamage")) {
			return 0;
		}
		// Keys under ExtraDamage are level thresholds, and each must be an integer string or
		// parseInt throws. A bonus counts once the level is strictly above its key, and all such
		// bonuses add up. For example, with 5:2 and 10:3, level 10 gets 2 and level 11 gets 5.
		ArrayList<String> danos = new ArrayList<String>(PvPLevel.cConfig.getConfigurationSection("ExtraDamage").getKeys(false));
		int dano = 0;
		for (int i = 0; i < danos.size(); i++) {
			if(getLevel(player)>Integer.parseInt(danos.get(i))) {
				dano+=PvPLevel.cConfig.getInt("ExtraDamage."+danos.get(i));
			}
		}
		return dano;

	}

	public static void addExp(Player p) {
		// Only players with a section in the player data gain experience.
		if (PvPLevel.cPlayers.contains(p.getName())) {
			int Experiencia = PvPLevel.cPlayers.getInt(p.getName() + ".Exp");
			int TotalExp = PvPLevel.cConfig.getInt("TotalExp");
			int Level = PvPLevel.cPlayers.getInt(p.getName() + ".Level");
			PvPLevel.cPlayers.set(p.getName() + ".Exp", (Experiencia + 1));
			PvPLevel.salvarConfig();
			// The check uses the value from before the increment. With TotalExp 3, Exp goes 1, 2,
			// 3 and the fourth kill raises the level and resets Exp to 0.
			if (Experiencia >= TotalExp) {
				PvPLevel.cPlayers.set(p.getName() + ".Level", (Level + 1));
				PvPLevel.cPlayers.set(p.getName() + ".Exp", 0);
				PvPLevel.salvarConfig();
				String level = PvPLevel.cPlayers.getString(p.getName() + ".Level");
				String msg = PvPLevel.cConfig.getString("LevelUpMessage").replaceAll("&", "§");
				String msg2 = PvPLevel.cConfig.getString("LevelUpMessage2").replaceAll("&", "§").replaceAll("%level%",
						level);
				p.sendMessage(msg);
				p.sendMessage(msg2);
			}
		}
	}

}
