package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API: a window is about to show. */
public class InventoryOpenEvent {
    private final Inventory inventory;

    public InventoryOpenEvent(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
