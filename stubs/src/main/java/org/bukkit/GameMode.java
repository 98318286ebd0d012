package org.bukkit;

/** Stand-in for the Bukkit API: the game mode that the plug-in sets. */
public enum GameMode {
    CREATIVE
}
