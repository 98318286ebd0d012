package org.bukkit;

import org.bukkit.entity.EntityType;

/** Stand-in for the Bukkit API: the world that entities spawn into. */
public interface World {
    void spawnEntity(Location location, EntityType type);
}
