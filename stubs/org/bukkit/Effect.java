package org.bukkit;

/** Stand-in for Bukkit's world effects. */
public enum Effect {
	STEP_SOUND
}
