/*
 * Builds the three-row mob toggle menu. It has ten toggle icons on the top two rows, an
 * information book at each end of the middle row, three difficulty blocks on the bottom row and
 * grey panes in every other slot. The class is its own inventory holder, which is what the click
 * and close handlers test to recognise this menu. The slots and materials chosen here are the ones
 * those handlers key on, so moving an item means changing both sides together.
 */
package me.obbetec.tenspawnchallenge.inventories;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MobGui implements InventoryHolder {
    //declare inventory
    private Inventory inv = Bukkit.createInventory(this, 27, "Toggle mobs");

    //init
    public MobGui() {
        init();
    }

    private void init() {
        ItemStack item;
        //mobs
        //pig
        item = createItem(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD+ "PIG", Material.PIG_SPAWN_EGG, Collections.singletonList(ChatColor.GRAY + "Toggle pig spawning"));
        inv.setItem(2,item);

        //zomb
        item = createItem(ChatColor.BLUE + "" + ChatColor.BOLD+ "ZOMBIE", Material.ZOMBIE_SPAWN_EGG, Collections.singletonList(ChatColor.GRAY + "Toggle zombie spawning"));
        inv.setItem(3,item);

        //cow
        item = createItem(ChatColor.WHITE + "" + ChatColor.BOLD+ "COW", Material.COW_SPAWN_EGG, Collections.singletonList(ChatColor.GRAY + "Toggle cow spawning"));
        inv.setItem(4,item);

        //creep
        item = createItem(ChatColor.GREEN + "" + ChatColor.BOLD+ "CREEPER", Material.CREEPER_SPAWN_EGG, Collections.singletonList(ChatColor.GRAY + "Toggle creeper spawning"));
        inv.setItem(5,item);

        //chicken
        item = createItem(ChatColor.GOLD+ "" + ChatColor.BOLD+ "CHICKEN", Material.CHICKEN_SPAWN_EGG, Collections.singletonList(ChatColor.GRAY + "Toggle chicken spawning"));
        inv.setItem(6,item);

        //skele
        item = createItem(ChatColor.DARK_GRAY + "" + ChatColor.BOLD+ "SKELETON", Material.SKELETON_SPAWN_EGG, Collections.singletonList(ChatColor.GRAY + "Toggle skeleton spawning"));
        inv.setItem(11,item);

        //sheep
        item = createItem(ChatColor.GRAY+ "" + ChatColor.BOLD+ "SHEEP", Material.SHEEP_SPAWN_EGG, Collections.singletonList(ChatColor.GRAY + "Toggle sheep spawning"));
        inv.setItem(12,item);

        //vindi
        item = createItem(ChatColor.DARK_BLUE + "" + ChatColor.BOLD+ "VINDICATOR", Material.VINDICATOR_SPAWN_EGG, Collections.singletonList(ChatColor.GRAY + "Toggle vindicator spawning"));
        inv.setItem(13,item);

        //xp bottle
        item = createItem(ChatColor.GREEN + "" + ChatColor.BOLD+ "EXPERIENCE BOTTLE", Material.EXPERIENCE_BOTTLE, Collections.singletonList(ChatColor.GRAY + "Toggle experience bottle spawning"));
        inv.setItem(14,item);

        //wither
        item = createItem(ChatColor.GRAY+ "" + ChatColor.BOLD+ "WITHER", Material.WITHER_SKELETON_SKULL, Collections.singletonList(ChatColor.GRAY + "Toggle wither spawning"));
        inv.setItem(15,item);

        //info
        List<String> booklore = new ArrayList<>();
        booklore.add(ChatColor.GRAY + "Toggle specific mobs by clicking on their spawn egg.");
        booklore.add(ChatColor.GRAY + "You can also select one of 3 difficulty presets.");
        item = createItem(ChatColor.BLUE + "" + ChatColor.BOLD+ "Infomation", Material.BOOK, booklore);
        // The same book stack is placed in slot 9 and again in slot 17, on either side of the
        // middle-row icons in 11 to 15.
        inv.setItem(9,item);

        inv.setItem(17,item);

        //difficulty
        //easy
        List<String> easylore = new ArrayList<>();
        easylore.add("Easy difficulty");
        // The lore counts match the presets in difficultySelect. Easy enables zombie and skeleton
        // as its two hostile mobs, and Hard keeps only pig and cow among the passive entries.
        easylore.add("Every passive mob, 2 hostile mobs");
        item = createItem(ChatColor.GREEN + "" + ChatColor.BOLD+ "EASY", Material.GREEN_TERRACOTTA, easylore);
        // The difficulty blocks go in slots 20, 22 and 24. The click handler finds them by
        // terracotta colour, not by slot.
        inv.setItem(20, item);

        //medium diff
        List<String> medlore = new ArrayList<>();
        medlore.add("Medium difficulty");
        medlore.add("Every passive mob, every hostile mob");
        item = createItem(ChatColor.GOLD + "" + ChatColor.BOLD+ "MEDIUM", Material.YELLOW_TERRACOTTA, medlore);
        inv.setItem(22, item);

        //hard diff
        List<String> hardlore = new ArrayList<>();
        hardlore.add("Hard difficulty");
        hardlore.add("2 passive mobs, every hostile mob");
        item = createItem(ChatColor.RED + "" + ChatColor.BOLD+ "HARD", Material.RED_TERRACOTTA, hardlore);
        inv.setItem(24, item);

        // Runs last, so it only fills gaps: 27 slots minus the 15 placed items leaves 12 panes.
        // Because no slot stays empty, the difficulty handler can call getItem on any toggle slot
        // without a null check.
        for (int i = 0; i < inv.getContents().length; i++){
            if (inv.getItem(i) == null){
                item = createItem(" ", Material.GRAY_STAINED_GLASS_PANE, null);
                inv.setItem(i, item);
            }
        }


    }

    //create item
    private ItemStack createItem(String name, Material mat, List<String> lore){
        // Like the item builders of the other menus, but it also sets HIDE_ENCHANTS, which keeps
        // enchantment lines out of the tooltip.
        ItemStack item = new ItemStack(mat, 1);
        ItemMeta meta = item.getItemMeta();
        assert meta != null;
        meta.setDisplayName(name);
        meta.setLore(lore);
        meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(meta);
        return item;
    }

    @Override
    public Inventory getInventory() {
        return inv;
    }
}
