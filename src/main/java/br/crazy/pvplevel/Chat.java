/*
 * Fills the chat "level" tag with the sender's level, formatted by the config's Tag template, but
 * only for players who have a stored level.
 */
package br.crazy.pvplevel;

import br.com.devpaulo.legendchat.api.events.ChatMessageEvent;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class Chat implements Listener{

	@EventHandler
	private void onChat(ChatMessageEvent e) {
		Player p = e.getSender();
		
		// Senders without a Level entry keep the tag untouched. For example, Tag "&7[%level%]"
		// with Level 3 becomes "§7[3]".
		if(e.getTags().contains("level")&&PvPLevel.cPlayers.get(p.getName()+".Level")!=null) {
			String level = PvPLevel.cPlayers.getString(p.getName()+".Level");
			String tag = PvPLevel.cConfig.getString("Tag").replaceAll("&", "§").replaceAll("%level%", level);
			e.setTagValue("level", tag);
		}
	}
}
