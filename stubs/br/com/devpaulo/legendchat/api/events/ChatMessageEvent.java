package br.com.devpaulo.legendchat.api.events;

import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.entity.Player;

/** Stand-in for the chat plug-in's event: the {tags} of a format, filled in to make the line sent. */
public class ChatMessageEvent {
	private final Player sender;
	private final List<String> tags = new ArrayList<>();
	private String line;

	public ChatMessageEvent(Player sender, String format) {
		this.sender = sender;
		this.line = format;
		for (Matcher tag = Pattern.compile("\\{(\\w+)\\}").matcher(format); tag.find();) {
			tags.add(tag.group(1));
		}
	}

	public Player getSender() {
		return sender;
	}

	public List<String> getTags() {
		return tags;
	}

	public void setTagValue(String tag, String value) {
		line = line.replace("{" + tag + "}", value);
	}

	public String getLine() {
		return line.replaceAll("\\{\\w+\\}", "");
	}
}
