package org.bukkit;

/** Stand-in for a place in a world; it holds nothing. */
public class Location {
}
