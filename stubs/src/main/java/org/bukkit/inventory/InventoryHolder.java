package org.bukkit.inventory;

/** Stand-in for the Bukkit API: what owns a window, so listeners can tell windows apart. */
public interface InventoryHolder {
    Inventory getInventory();
}
