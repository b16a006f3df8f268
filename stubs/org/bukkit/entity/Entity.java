package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/** Stand-in for an entity, with the player who killed it. */
public class Entity {
	private final EntityType type;
	private Player killer;

	public Entity(EntityType type) {
		this.type = type;
	}

	public EntityType getType() {
		return type;
	}

	public World getWorld() {
		return new World();
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * Bukkit has getKiller on LivingEntity only.
	 */
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
