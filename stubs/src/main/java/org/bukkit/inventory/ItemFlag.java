package org.bukkit.inventory;

/** Stand-in for the Bukkit API: flags that hide parts of an item's tooltip. */
public enum ItemFlag {
    HIDE_ENCHANTS
}
