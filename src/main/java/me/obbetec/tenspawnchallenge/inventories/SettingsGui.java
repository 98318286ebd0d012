/*
 * Builds a one-row settings menu with four option icons (sounds, hardcore, spawning bar and mob
 * toggles) on slots 1, 3, 7 and 5, with grey panes everywhere else. The class is its own inventory
 * holder, so event code can identify it by holder type. It is filled in the constructor.
 */
package me.obbetec.tenspawnchallenge.inventories;

import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SettingsGui implements InventoryHolder {
    //declare inventory
    private Inventory inv = Bukkit.createInventory(this, 9, "Settings");

    //init
    public SettingsGui(){
        init();
    }

    private void init(){
        ItemStack item;
        //SOUNDS
        item = createItem(ChatColor.BLUE + "" + ChatColor.BOLD + "Sounds", Material.NOTE_BLOCK, Collections.singletonList(ChatColor.GRAY + "Toggle the spawning sounds"));
        inv.setItem(1, item);

        //SPAWNING BAR
        item = createItem(ChatColor.BLUE + "" + ChatColor.BOLD + "Spawning bar", Material.ENDER_EYE, Collections.singletonList(ChatColor.GRAY + "Toggle the spawning bar"));
        inv.setItem(5, item);

        //hardcore mode
        item = createItem(ChatColor.BLUE + "" + ChatColor.BOLD + "Hardcore", Material.SUNFLOWER, Collections.singletonList(ChatColor.GRAY + "Toggle hardcore mode!"));
        inv.setItem(3, item);

        //Mobs
        item = createItem(ChatColor.BLUE + "" + ChatColor.BOLD + "Toggle mobs", Material.VILLAGER_SPAWN_EGG, Collections.singletonList(ChatColor.GRAY + "Toggle specific mobs or select difficulty!"));
        inv.setItem(7, item);

        // Any slot not set above is still null and becomes a pane; here that is slots 0, 2, 4, 6
        // and 8.
        for (int i = 0; i < inv.getContents().length; i++){
            if (inv.getItem(i) == null){
                item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
                inv.setItem(i, item);
            }
        }

    }
    //create item
    private ItemStack createItem(String name, Material mat, List<String> lore){
        // The assert guards against a null meta only when assertions are enabled. A null lore, as
        // passed for panes, leaves the tooltip without lore lines.
        ItemStack item = new ItemStack(mat, 1);
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(name);
        meta.setLore(lore);

        item.setItemMeta(meta);
        return item;
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
