package org.bukkit.event;

/** Stand-in for the Bukkit API: marks a class whose handlers the server registers. */
public interface Listener {
}
