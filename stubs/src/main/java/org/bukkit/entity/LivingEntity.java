package org.bukkit.entity;

/** Stand-in for the Bukkit API: an entity that can die, and who killed it. */
public interface LivingEntity {
    EntityType getType();

    Player getKiller();
}
