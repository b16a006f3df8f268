package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** Stand-in for Bukkit's hit event, with the old API's int damage. */
public class EntityDamageByEntityEvent {
	private final Entity damager;
	private final Entity entity;
	private int damage;

	public EntityDamageByEntityEvent(Entity damager, Entity entity, int damage) {
		this.damager = damager;
		this.entity = entity;
		this.damage = damage;
	}

	public Entity getDamager() {
		return damager;
	}

	public Entity getEntity() {
		return entity;
	}

	public int getDamage() {
		return damage;
	}

	public void setDamage(int damage) {
		this.damage = damage;
	}
}
