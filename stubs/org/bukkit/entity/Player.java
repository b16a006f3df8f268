package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Stand-in for a player: its messages are printed under its name. */
public class Player extends Entity implements CommandSender {
	private final String name;
	private boolean op;

	public Player(String name) {
		super(EntityType.PLAYER);
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}
}
