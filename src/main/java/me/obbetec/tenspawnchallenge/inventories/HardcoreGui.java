/*
 * Builds a one-row confirmation menu for the hardcore challenge: a start block, a decline block
 * and an information book, separated by grey panes. The class is its own inventory holder, so
 * event code can recognise this menu with an instanceof check on the holder. The inventory is
 * created with the object, and the constructor fills it at once.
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

public class HardcoreGui implements InventoryHolder {
    //declare inventory
    private Inventory inv = Bukkit.createInventory(this, 9, ChatColor.RED + "" + ChatColor.BOLD+ "HARDCORE" + ChatColor.RESET + " challenge");

    //init
    public HardcoreGui(){
        init();
    }

    private void init(){
        ItemStack item;
        //fill
        for (int i = 0; i < 2; i++){
            item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
            inv.setItem(i, item);
        }
        // This loop covers slots 6 to 8, and slot 6 is then overwritten by the decline block. The
        // final panes sit at 0, 1, 3, 5, 7 and 8.
        for (int i = 6; i < 9; i++){
            item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
            inv.setItem(i, item);
        }

        //choose
        item = createItem(ChatColor.GREEN + "" + ChatColor.BOLD + "Start", Material.EMERALD_BLOCK, Collections.singletonList(ChatColor.GRAY + "Start the challenge!"));
        inv.setItem(2, item);

        item = createItem(ChatColor.RED + "" + ChatColor.BOLD + "Decline", Material.REDSTONE_BLOCK, Collections.singletonList(ChatColor.GRAY + "Having second thoughts?"));
        inv.setItem(6, item);


        item = createItem(ChatColor.BLUE + "" + ChatColor.BOLD + "Are you ready?", Material.BOOK, Collections.singletonList(ChatColor.GRAY + "Choose an option!"));
        inv.setItem(4, item);

        item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
        inv.setItem(3, item);

        item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
        inv.setItem(5, item);
    }
    //create item
    private ItemStack createItem(String name, Material mat, List<String> lore){
        // Makes a one-item stack with the given display name and lore; panes pass a blank name and
        // null lore. The assert is checked only when the JVM runs with assertions enabled.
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
