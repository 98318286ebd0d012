/*
 * Reacts to clicks in and closing of the mob toggle menu built by MobGui, keeping a set of static
 * on/off flags (pulled in by the static import of Events) in step with the icons in that menu.
 * Both click handlers recognise the menu because its inventory holder is a MobGui, and both cancel
 * the click so no item can be taken. mobToggle flips one flag chosen by slot number, while
 * difficultySelect keys on the clicked material and overwrites all ten flags and icons at once.
 * When the menu closes, noAllToggle records in alltoggled whether every flag ended up off.
 */
package me.obbetec.tenspawnchallenge.events;

import me.obbetec.tenspawnchallenge.inventories.MobGui;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

import static me.obbetec.tenspawnchallenge.events.Events.*;

public class MobguiEvents implements Listener {
    /**
     * Chat prefix for negative messages: a gold tag followed by red text. Gmobprefix below is the
     * same tag followed by green text. Both are public, static and non-final, so other code can
     * read or reassign them.
     */
    public static String Rmobprefix = ChatColor.GOLD + "[MMC] " + ChatColor.RED;
    public static String Gmobprefix = ChatColor.GOLD + "[MMC] " + ChatColor.GREEN;

    /**
     * Handles single mob toggles. Each mob owns one fixed slot, 2 to 6 on the top row and 11 to 15
     * on the middle row, matching where MobGui places them. A click there flips that mob's flag,
     * tells the player the new state, and swaps the clicked icon to a barrier when off or back to
     * the mob's own icon when on. A click on any other slot passes every slot check and changes
     * nothing.
     */
    @EventHandler
    public static void mobToggle(InventoryClickEvent e){
        // A click outside any inventory window has no clicked inventory, so return before
        // dereferencing it.
        if (e.getClickedInventory() == null){
            return;
        }
        // Matching on the holder type ties this handler to menus created through MobGui. Clicks in
        // the player's own inventory below the menu have a different holder and are left alone.
        if (e.getClickedInventory().getHolder() instanceof MobGui){
            // Cancelled before the null-item check, so even a click on an empty spot inside the
            // menu cannot move items.
            e.setCancelled(true);
            Player player = (Player) e.getWhoClicked();
            if (e.getCurrentItem() == null){
                return;
            }
            // The clicked inventory is the menu itself here, so this index lines up directly with
            // the setItem indices in MobGui.
            int clickedSlot = e.getSlot();
            //Pig
            if (clickedSlot == 2){
                // Example: with pigon true, a click on slot 2 sets pigon to false, sends the red
                // message and turns the egg into a barrier. A second click restores pigon and the
                // pig egg.
                if (pigon){
                    pigon = false;
                    player.sendMessage(Rmobprefix + "Pig spawning is now disabled");
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    pigon = true;
                    player.sendMessage(Gmobprefix + "Pig spawning is now enabled");
                    e.getCurrentItem().setType(Material.PIG_SPAWN_EGG);
                }
            }
            //Zombie
            if (clickedSlot == 3){
                if (zombon){
                    zombon = false;
                    player.sendMessage(Rmobprefix + "Zombie spawning is now disabled");
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    zombon = true;
                    player.sendMessage(Gmobprefix + "Zombie spawning is now enabled");
                    e.getCurrentItem().setType(Material.ZOMBIE_SPAWN_EGG);
                }
            }
            //Cow
            if (clickedSlot == 4){
                if (cowon){
                    cowon = false;
                    player.sendMessage(Rmobprefix + "Cow spawning is now disabled");
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    cowon = true;
                    player.sendMessage(Gmobprefix + "Cow spawning is now enabled");
                    e.getCurrentItem().setType(Material.COW_SPAWN_EGG);
                }
            }
            //Creeper
            if (clickedSlot == 5){
                if (creepon){
                    creepon = false;
                    player.sendMessage(Rmobprefix + "Creeper spawning is now disabled");
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    creepon = true;
                    player.sendMessage(Gmobprefix + "Creeper spawning is now enabled");
                    e.getCurrentItem().setType(Material.CREEPER_SPAWN_EGG);
                }
            }
            //Chicken
            if (clickedSlot == 6){
                if (chickon){
                    chickon = false;
                    player.sendMessage(Rmobprefix + "Chicken spawning is now disabled");
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    chickon = true;
                    player.sendMessage(Gmobprefix + "Chicken spawning is now enabled");
                    e.getCurrentItem().setType(Material.CHICKEN_SPAWN_EGG);
                }
            }

            //Skeleton
            if (clickedSlot == 11){
                if (skeleon){
                    skeleon = false;
                    player.sendMessage(Rmobprefix + "Skeleton spawning is now disabled");
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    skeleon = true;
                    player.sendMessage(Gmobprefix + "Skeleton spawning is now enabled");
                    e.getCurrentItem().setType(Material.SKELETON_SPAWN_EGG);
                }
            }
            //Sheep
            if (clickedSlot == 12){
                if (sheepon){
                    sheepon = false;
                    player.sendMessage(Rmobprefix + "Sheep spawning is now disabled");
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    sheepon = true;
                    player.sendMessage(Gmobprefix + "Sheep spawning is now enabled");
                    e.getCurrentItem().setType(Material.SHEEP_SPAWN_EGG);
                }
            }
            //Vindicator
            if (clickedSlot == 13){
                if (vindion){
                    vindion = false;
                    player.sendMessage(Rmobprefix + "Vindicator spawning is now disabled");
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    vindion = true;
                    player.sendMessage(Gmobprefix + "Vindicator spawning is now enabled");
                    e.getCurrentItem().setType(Material.VINDICATOR_SPAWN_EGG);
                }
            }
            //XP
            if (clickedSlot == 14){
                if (xpon){
                    xpon = false;
                    player.sendMessage(Rmobprefix + "Experience bottle spawning is now disabled");
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    xpon = true;
                    player.sendMessage(Gmobprefix + "Experience bottle spawning is now enabled");
                    e.getCurrentItem().setType(Material.EXPERIENCE_BOTTLE);
                }
            }
            //Wither
            if (clickedSlot == 15){
                // Wither is the only toggle with extra feedback: a second flavour message, plus a
                // wither sound at the player's location at volume 1 and pitch 1, played both when
                // enabling and when disabling.
                if (witheron){
                    witheron = false;
                    player.sendMessage(Rmobprefix + "Wither spawning is now disabled");
                    player.sendMessage(ChatColor.GRAY + "" + ChatColor.BOLD + "[WITHER]" + ChatColor.GRAY + " Scared?");
                    player.playSound(player.getLocation(), Sound.ENTITY_WITHER_HURT, 1,1);
                    e.getCurrentItem().setType(Material.BARRIER);
                }else{
                    witheron = true;
                    player.sendMessage(Gmobprefix + "Wither spawning is now enabled");
                    player.sendMessage(ChatColor.GRAY + "" + ChatColor.BOLD + "[WITHER]" + ChatColor.RESET
                            + ChatColor.GRAY + " That's more like it!");
                    player.playSound(player.getLocation(), Sound.ENTITY_WITHER_HURT, 1, 1);
                    e.getCurrentItem().setType(Material.WITHER_SKELETON_SKULL);
                }
            }

        }
    }

    /**
     * Handles the three difficulty presets. It listens for the same click event as mobToggle and
     * repeats its guards. The two handlers never act on the same click, because the preset blocks
     * sit in slots 20, 22 and 24, which mobToggle ignores, and mobToggle never produces
     * terracotta.
     */
    @EventHandler
    public static void difficultySelect(InventoryClickEvent e){
        if (e.getClickedInventory() == null){
            return;
        }
        if (e.getClickedInventory().getHolder() instanceof MobGui){
            e.setCancelled(true);
            Player player = (Player) e.getWhoClicked();
            if (e.getCurrentItem() == null){
                return;
            }
            Material clickedMat = e.getCurrentItem().getType();

            // Easy turns on pig, cow, chicken, sheep and experience bottle plus zombie and
            // skeleton, and turns off creeper, vindicator and wither. That leaves 7 of 10 enabled,
            // matching the two hostile mobs the menu lore promises.
            if (clickedMat == Material.GREEN_TERRACOTTA){
                player.sendMessage(Gmobprefix + "Easy difficulty selected");
                pigon = true;
                // getItem is dereferenced without a null check. This relies on MobGui filling all
                // 27 slots. These slot numbers must stay in step with the MobGui layout and with
                // the slot checks in mobToggle.
                e.getInventory().getItem(2).setType(Material.PIG_SPAWN_EGG);
                cowon = true;
                e.getInventory().getItem(4).setType(Material.COW_SPAWN_EGG);
                chickon = true;
                e.getInventory().getItem(6).setType(Material.CHICKEN_SPAWN_EGG);
                sheepon = true;
                e.getInventory().getItem(12).setType(Material.SHEEP_SPAWN_EGG);
                xpon = true;
                e.getInventory().getItem(14).setType(Material.EXPERIENCE_BOTTLE);
                zombon = true;
                e.getInventory().getItem(3).setType(Material.ZOMBIE_SPAWN_EGG);
                skeleon = true;
                e.getInventory().getItem(11).setType(Material.SKELETON_SPAWN_EGG);
                creepon = false;
                e.getInventory().getItem(5).setType(Material.BARRIER);
                vindion = false;
                e.getInventory().getItem(13).setType(Material.BARRIER);
                witheron = false;
                e.getInventory().getItem(15).setType(Material.BARRIER);
            }

            // Medium turns every flag on and restores every icon, so 10 of 10 are enabled. Its
            // message builds the gold prefix inline instead of using either stored prefix.
            if (clickedMat == Material.YELLOW_TERRACOTTA){
                player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.GOLD + "Medium difficulty selected");
                pigon = true;
                e.getInventory().getItem(2).setType(Material.PIG_SPAWN_EGG);
                cowon = true;
                e.getInventory().getItem(4).setType(Material.COW_SPAWN_EGG);
                chickon = true;
                e.getInventory().getItem(6).setType(Material.CHICKEN_SPAWN_EGG);
                sheepon = true;
                e.getInventory().getItem(12).setType(Material.SHEEP_SPAWN_EGG);
                xpon = true;
                e.getInventory().getItem(14).setType(Material.EXPERIENCE_BOTTLE);
                zombon = true;
                e.getInventory().getItem(3).setType(Material.ZOMBIE_SPAWN_EGG);
                skeleon = true;
                e.getInventory().getItem(11).setType(Material.SKELETON_SPAWN_EGG);
                creepon = true;
                e.getInventory().getItem(5).setType(Material.CREEPER_SPAWN_EGG);
                vindion = true;
                e.getInventory().getItem(13).setType(Material.VINDICATOR_SPAWN_EGG);
                witheron = true;
                e.getInventory().getItem(15).setType(Material.WITHER_SKELETON_SKULL);
            }

            // Hard turns off chicken, sheep and experience bottle and turns the other seven on,
            // leaving pig and cow as the two passive entries described in the menu lore.
            if (clickedMat == Material.RED_TERRACOTTA){
                player.sendMessage(Rmobprefix + "Hard difficulty selected");
                pigon = true;
                e.getInventory().getItem(2).setType(Material.PIG_SPAWN_EGG);
                cowon = true;
                e.getInventory().getItem(4).setType(Material.COW_SPAWN_EGG);
                chickon = false;
                e.getInventory().getItem(6).setType(Material.BARRIER);
                sheepon = false;
                e.getInventory().getItem(12).setType(Material.BARRIER);
                xpon = false;
                e.getInventory().getItem(14).setType(Material.BARRIER);
                zombon = true;
                e.getInventory().getItem(3).setType(Material.ZOMBIE_SPAWN_EGG);
                skeleon = true;
                e.getInventory().getItem(11).setType(Material.SKELETON_SPAWN_EGG);
                creepon = true;
                e.getInventory().getItem(5).setType(Material.CREEPER_SPAWN_EGG);
                vindion = true;
                e.getInventory().getItem(13).setType(Material.VINDICATOR_SPAWN_EGG);
                witheron = true;
                e.getInventory().getItem(15).setType(Material.WITHER_SKELETON_SKULL);
            }


        }
    }

    /**
     * Runs whenever a MobGui menu is closed. It sets alltoggled to true and warns the player only
     * when all ten flags are off; any single enabled flag clears alltoggled. It does not reopen
     * the menu or change any flag.
     */
    @EventHandler
    public static void noAllToggle(InventoryCloseEvent e){
        if (e.getInventory().getHolder() instanceof MobGui){
            // Example: choose Hard, then turn off pig, cow, zombie, skeleton, creeper, vindicator
            // and wither by hand. Every flag is now false, so this branch is taken.
            if (!pigon && !cowon && !chickon && !sheepon && !xpon && !zombon && !skeleon && !creepon && !vindion && !witheron){
                alltoggled = true;
                e.getPlayer().sendMessage(Rmobprefix + "You must have at least one mob toggled on.");
            }else{
                alltoggled = false;
            }
        }
    }
}
