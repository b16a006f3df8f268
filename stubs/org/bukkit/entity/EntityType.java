package org.bukkit.entity;

/** Stand-in for the Bukkit entity types that the plug-in names. */
public enum EntityType {
	WITCH, SPIDER, SMALL_FIREBALL, SKELETON, ENDER_CRYSTAL, WITHER_SKULL, MINECART, MINECART_CHEST, COMPLEX_PART,
	PRIMED_TNT, MINECART_MOB_SPAWNER, ENDER_DRAGON, IRON_GOLEM, CHICKEN, ENDER_PEARL, PLAYER
}
