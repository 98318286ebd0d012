package org.bukkit.entity;

/** Stand-in for the Bukkit API: the entity types that the plug-in spawns or checks. */
public enum EntityType {
    PIG, ZOMBIE, COW, CREEPER, CHICKEN, SKELETON, SHEEP, VINDICATOR, THROWN_EXP_BOTTLE, WITHER,
    FIREWORK, ENDER_DRAGON, PLAYER
}
