package org.bukkit;

/** Stand-in for a world, not drawn: an effect is printed. */
public class World {
	public void playEffect(Location location, Effect effect, int data) {
		System.out.println("effect " + effect + " " + data);
	}
}
