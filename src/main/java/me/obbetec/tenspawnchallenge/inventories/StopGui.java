/*
 * Builds a one-row, nine-slot menu titled "Had enough?" and fills it once in the constructor, with
 * a Stop emerald block in slot 2, a book prompt in slot 4, a Resume redstone block in slot 6, and
 * blank gray panes in the remaining slots. The class is its own holder, so the inventory's holder
 * leads back to this class.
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

public class StopGui implements InventoryHolder {

    private Inventory inv;

    public StopGui() {
        // The inventory must exist before init() runs, because init() writes into it.
        inv = Bukkit.createInventory(this, 9, "Had enough?");

        init();
    }

    private void init()
    {
        ItemStack item;

        for(int i = 0; i < 2; i++){
           item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
           inv.setItem(i, item);
        }

        // This loop also fills slot 6; the Resume item written later replaces that pane.
        for(int i = 6; i < 9; i++){
            item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
            inv.setItem(i, item);
        }

        // The empty string makes the concatenation a String concatenation; adding two ChatColor
        // values directly would not compile.
        item = createItem(ChatColor.GREEN +""+ChatColor.BOLD+"Stop", Material.EMERALD_BLOCK, Collections.singletonList(ChatColor.GRAY+"Stop the challenge!"));
        inv.setItem(2, item);

        item = createItem(ChatColor.RED +""+ChatColor.BOLD+"Resume", Material.REDSTONE_BLOCK, Collections.singletonList(ChatColor.GRAY+"Want to continue the challenge?"));
        inv.setItem(6, item);

        item = createItem(ChatColor.BLUE +""+ChatColor.BOLD+"Do you want to stop the challenge?", Material.BOOK, Collections.singletonList(ChatColor.GRAY+ "Choose an option!"));
        inv.setItem(4, item);

        item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
        inv.setItem(3, item);

        item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
        inv.setItem(5, item);
    }

    private ItemStack createItem(final String name, final Material mat, final List<String> lore)
    {
        final ItemStack item = new ItemStack(mat, 1);
        final ItemMeta meta = item.getItemMeta();

        // The assert only runs when assertions are enabled; otherwise a null meta fails on the
        // next line with a NullPointerException.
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
