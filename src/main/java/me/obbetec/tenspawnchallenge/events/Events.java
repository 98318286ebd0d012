/*
 * Runs a movement challenge on a Bukkit server through static event handlers that all share the
 * static state of one class. Once a run starts from a menu, each move of a player into a new block
 * raises a shared counter and drains a shared boss bar. At 200 a random roll spawns one of ten
 * choices at the player, or nothing, and rolls again on the next block when that choice is
 * switched off. Menu click handlers start, stop and configure the run by flipping the static
 * flags, and inventory-open handlers redraw menu items from those flags. A run ends on a stop
 * confirmation, an ender dragon death, a hardcore death, or any player joining.
 */
package me.obbetec.tenspawnchallenge.events;

import java.util.Objects;

import me.obbetec.tenspawnchallenge.inventories.HardcoreGui;
import me.obbetec.tenspawnchallenge.inventories.MobGui;
import me.obbetec.tenspawnchallenge.inventories.NormalGui;
import me.obbetec.tenspawnchallenge.inventories.SettingsGui;
import me.obbetec.tenspawnchallenge.inventories.StopGui;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Every handler is static and reads or writes the static fields below, so there is a single
 * server-wide run at a time, shared by all players.
 */
public class Events implements Listener {

    //main var
    public static Integer blocks = 0;
    /**
     * Gate for the whole run: counting, the hardcore death rule, the dragon win and the join reset
     * only act while it is true, and non-op movement is cancelled while it is false.
     */
    public static boolean started = false;

    //settings
    public static boolean hardcoreon = false;
    /**
     * Controls only the warning and roll plings in onPlayerWalk; the start, stop and win sounds
     * play regardless.
     */
    public static boolean soundson = true;
    /**
     * When false, a start leaves the player off the boss bar; the bar's progress and colour still
     * update either way.
     */
    public static boolean baron = true;

    //bossbar
    public static BossBar bar = Bukkit.createBossBar("x", BarColor.GREEN, BarStyle.SOLID);

    //mob toggles
    public static boolean rerolled = false;
    public static boolean alltoggled = false;
    /**
     * Per-choice switches, all on by default, read by the roll in onPlayerWalk and drawn as
     * barriers by updateMobInv.
     */
    public static boolean pigon = true;
    public static boolean cowon = true;
    public static boolean chickon = true;
    public static boolean sheepon = true;
    public static boolean xpon = true;
    public static boolean zombon = true;
    public static boolean skeleon = true;
    public static boolean creepon = true;
    public static boolean vindion = true;
    public static boolean witheron = true;

    //MAIN MOB SPAWN CHECK
    @EventHandler
    public static void onPlayerWalk(PlayerMoveEvent e) {
        // Nothing is counted before a start; the warnings, the bar and the roll all hang off the
        // shared blocks counter.
        if (started) {
            Player player = e.getPlayer();
            World world = player.getWorld();
            // Moves that keep the same block coordinates, such as turning the head or shuffling
            // inside one block, are ignored so the counter tracks whole blocks entered.
            if (e.getTo().getBlockX() == e.getFrom().getBlockX() && e.getTo().getBlockY() == e.getFrom().getBlockY() && e.getTo().getBlockZ() == e.getFrom().getBlockZ()) { return; }
            blocks++;
            // The counter goes up once per move into another block. Every 20 counts
            // the bar drops by 0.1, so 20 -> 0.9 ... 180 -> 0.1. The roll happens at 200.
            if (blocks == 20) {
                Events.bar.setProgress(0.9);
            } else if (blocks == 40) {
                Events.bar.setProgress(0.8);
            } else if (blocks == 60) {
                Events.bar.setProgress(0.7);
            } else if (blocks == 80) {
                Events.bar.setProgress(0.6);
                // The bar turns yellow at 80 with 0.6 left and red at 140, where the pling
                // warnings begin.
                Events.bar.setColor(BarColor.YELLOW);
            } else if (blocks == 100) {
                Events.bar.setProgress(0.5);
            } else if (blocks == 120) {
                Events.bar.setProgress(0.4);
            } else if (blocks == 140) {
                Events.bar.setProgress(0.3);
                Events.bar.setColor(BarColor.RED);
                // The warning pitches 0.4, 0.6 and 0.8 at 140, 160 and 180 climb toward pitch 1,
                // which plays at the roll itself.
                if (soundson) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, (float) .5, (float) .4);
            } else if (blocks == 160) {
                Events.bar.setProgress(0.2);
                if (soundson) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, (float) .5, (float) .6);
            } else if (blocks == 180) {
                Events.bar.setProgress(0.1);
                if (soundson) player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, (float) .5, (float) .8);
            }
            // A separate check rather than part of the chain above, because at 200 the bar is
            // first reset to full green and then the roll happens.
            if (blocks == 200) {
                Events.bar.setColor(BarColor.GREEN);
                Events.bar.setProgress(1.0);
                // The spawn spot is fixed before rolling, so whatever appears lands exactly where
                // the player stood on entering the 200th block.
                Location ploc = player.getLocation();
                if (soundson && !rerolled) {
                    // After a reroll, rerolled is still true at this point, so the forced second
                    // roll stays silent and only the first roll pings.
                    player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, (float) .5, 1);
                }
                rerolled = false;
                // Rounding a value in [0, 11) gives 0 to 11: 1 to 10 each cover a width of 1, a
                // chance of 1/11 each, while 0 and 11 cover half widths. Example: Math.random() of
                // 0.5 gives 5.5, which rounds to 6, a skeleton.
                double random = Math.round(Math.random() * 11);
                // Reset before the branches so that a switched-off choice can overwrite it with
                // 199 afterwards.
                blocks = 0;
                // Prints the raw roll to the server console.
                System.out.println(random);
                if (random == 1){
                    if (pigon) {
                        world.spawnEntity(ploc, EntityType.PIG);
                        player.sendMessage(ChatColor.LIGHT_PURPLE + "Oink!");
                    } else {
                        // With 199, the very next block entered reaches 200 again and rolls anew,
                        // while the bar stays full green; every switched-off branch below uses the
                        // same step.
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was is unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 2) {
                    if (zombon) {
                        world.spawnEntity(ploc, EntityType.ZOMBIE);
                        player.sendMessage(ChatColor.DARK_GREEN + "Bleghh..."); }
                    else {
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 3) {
                    if (cowon) {
                        world.spawnEntity(ploc, EntityType.COW);
                        player.sendMessage("Moo!");
                    } else {
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 4) {
                    if (creepon) {
                        world.spawnEntity(ploc, EntityType.CREEPER);
                        player.sendMessage(ChatColor.GREEN + "Hssss...");
                    } else {
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 5) {
                    if (chickon) {
                        world.spawnEntity(ploc, EntityType.CHICKEN);
                        player.sendMessage(ChatColor.GOLD + "Bwark!");
                    } else {
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 6) {
                    if (skeleon) {
                        world.spawnEntity(ploc, EntityType.SKELETON);
                        player.sendMessage(ChatColor.DARK_GRAY + "Click clack...");
                    } else {
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 7) {
                    if (sheepon) {
                        world.spawnEntity(ploc, EntityType.SHEEP);
                        player.sendMessage(ChatColor.GRAY + "Baa!");
                    } else {
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 8) {
                    if (vindion) {
                        world.spawnEntity(ploc, EntityType.VINDICATOR);
                        player.sendMessage(ChatColor.DARK_BLUE + "Haw...");
                    } else {
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 9) {
                    if (xpon) {
                        // This choice spawns a thrown experience bottle entity at the player
                        // instead of a mob.
                        world.spawnEntity(ploc, EntityType.THROWN_EXP_BOTTLE);
                        player.sendMessage(ChatColor.GREEN + "Lucky!");
                    } else {
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 10) {
                    if (witheron) {
                        // Second roll: rounding a value in [0, 10) gives 9 only for values in
                        // [8.5, 9.5), a 1 in 10 chance. A wither therefore needs 1/11 times 1/10,
                        // about one roll in 110.
                        double witherchance = Math.round(Math.random() * 10);
                        System.out.println(witherchance);
                        if (witherchance == 9) {
                            world.spawnEntity(ploc, EntityType.WITHER);
                            player.sendTitle(ChatColor.DARK_GRAY + "" + ChatColor.BOLD + "RUN.", ChatColor.DARK_GRAY + "A wither has spawned!", 20, 60, 20);
                            player.sendMessage(ChatColor.GRAY + "" + ChatColor.BOLD + "[WITHER]" + ChatColor.RESET + "" + ChatColor.GRAY + " HAHAHA! You better get running " + ChatColor.BOLD + player.getName() + "!");
                        } else {
                            // A missed wither roll still counts as a finished roll: there is no
                            // reroll and the counter stays at 0.
                            player.sendMessage(ChatColor.GRAY + "" + ChatColor.BOLD + "[WITHER]" + ChatColor.RESET + "" + ChatColor.GRAY + " You got lucky then. I remain dormant for now.");
                        }
                    } else {
                        blocks = 199;
                        player.sendMessage(ChatColor.GREEN + "This mob was unable to spawn. Rerolling!");
                        rerolled = true;
                    }
                } else if (random == 11 || random == 0) {
                    player.sendMessage(ChatColor.GREEN + "Cool! Nothing spawned!");
                }
            }
        }
    }

    @EventHandler
    public static void noMoveBeforeStart(PlayerMoveEvent e) {
        // Operators are exempt. For everyone else, each move event before a start is cancelled and
        // answered with the reminder, so one message is sent per attempted move.
        if (e.getPlayer().isOp()) { return; }
        if (!started) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "Use /mobstart to start the challenge!");
        }
    }

    @EventHandler // in hardcore mode the challenge ends on player death
    public static void onPlayerDeath(PlayerDeathEvent e) {
        // A death only ends the run in hardcore mode; in normal mode the counter and bar carry on
        // through the respawn.
        if (started) {
            if (hardcoreon) {
                Player player = e.getEntity().getPlayer();
                assert player != null;
                player.sendMessage(ChatColor.RED + player.getName() + " Failed the challenge!");
                // Only the dying player is taken off the shared bar.
                bar.removePlayer(player);
                started = false;
            }
        }
    }

    @EventHandler
    public static void onPlayerJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        // A join during a run stops it for everyone, because started is shared, and the joining
        // player is told to start a new one.
        if (started) {
            player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "The challenge stopped because you left the game! Sorry!");
            player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "Use /mobstart to begin another challenge!");
            started = false;
        } else {
            player.sendMessage(ChatColor.GOLD + "" + ChatColor.MAGIC + "    aaaaaa" + ChatColor.GOLD + "" + ChatColor.BOLD + "MOVEMENT MOBS CHALLENGE" + ChatColor.GOLD + "" + ChatColor.MAGIC + "aaaaaa");
            player.sendMessage("");
            player.sendMessage(ChatColor.GREEN + "      Welcome to the movement mobs challenge!");
            player.sendMessage(ChatColor.GREEN + "      Use " + ChatColor.BOLD + "/mobstart " + ChatColor.GREEN + "to start the challenge!");
            player.sendMessage(ChatColor.GREEN + "      Use " + ChatColor.BOLD + "/mobsettings " + ChatColor.GREEN + " to see the settings menu");
            player.sendMessage("");
            player.sendMessage(ChatColor.GOLD + "" + ChatColor.MAGIC + "                aaaaaa" + ChatColor.GOLD + "" + ChatColor.BOLD + "GOOD LUCK!" + ChatColor.GOLD + "" + ChatColor.MAGIC + "aaaaaa");
        }
    }

    @EventHandler
    public static void onInvClick(InventoryClickEvent e) {
        // A click outside any inventory gives a null clicked inventory, which each click handler
        // here checks first.
        if (e.getClickedInventory() == null) { return; }
        // Cancels clicks in all five menus, including items that no other handler reacts to, so
        // menu items cannot be moved or taken.
        if (e.getClickedInventory().getHolder() instanceof NormalGui
                || e.getClickedInventory().getHolder() instanceof StopGui
                || e.getClickedInventory().getHolder() instanceof HardcoreGui
                || e.getClickedInventory().getHolder() instanceof SettingsGui
                || e.getClickedInventory().getHolder() instanceof MobGui){
            e.setCancelled(true);
        }
    }
    @EventHandler
    public static void onStartSelect(InventoryClickEvent e) {
        if (e.getClickedInventory() == null) { return; }
        // NormalGui is the normal-mode start menu: emerald starts the run and redstone closes the
        // menu.
        if (e.getClickedInventory().getHolder() instanceof NormalGui) {
            e.setCancelled(true); // cancel the click

            Player player = (Player) e.getWhoClicked(); // get the player
            if (e.getCurrentItem() == null) { return; } // no clicked item
            Material clickedmat = Objects.requireNonNull(e.getCurrentItem()).getType(); // get material of clicked item
            if (clickedmat == Material.EMERALD_BLOCK) {
                // A start click during a run only warns. With hardcore on, this menu's start does
                // nothing at all and the menu stays open, because hardcore starts go through
                // onHardSelect.
                if (started) { player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "The challenge is already going on! Use /mobstop to stop the challenge!"); }
                else if (!hardcoreon) {
                    started = true;

                    // The counter and bar are reset so a new run begins with a full green bar,
                    // whatever state an earlier run left.
                    blocks = 0;
                    Events.bar.setProgress(1.0);
                    // The player is taken off first, so with the bar disabled a start also removes
                    // them from a bar left over from before.
                    Events.bar.removePlayer(player);
                    Events.bar.setTitle(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Mob spawning");
                    Events.bar.setColor(BarColor.GREEN);
                    if (baron) { Events.bar.addPlayer(player); }

                    player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.GREEN + "The challenge has begun! Good luck.");
                    player.sendMessage(MobguiEvents.Gmobprefix + "Use " + ChatColor.RED + "/mobstop" + ChatColor.GREEN + " to stop the challenge.");
                    player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                    player.closeInventory(); }
            }
            if (clickedmat == Material.REDSTONE_BLOCK) {
                player.playSound(player.getLocation(), Sound.ENTITY_WOLF_WHINE, 1, 1);
                player.closeInventory();
            }
        }
    }
    @EventHandler
    public static void onHardSelect(InventoryClickEvent e) {
        // Acts only in hardcore mode; with hardcore off, clicks in this menu are still cancelled
        // by onInvClick but do nothing else.
        if (hardcoreon) {
            if (e.getClickedInventory() == null) { return; }
            if (e.getClickedInventory().getHolder() instanceof HardcoreGui) {
                e.setCancelled(true); // cancel the click

                Player player = (Player) e.getWhoClicked(); // get the player
                if (e.getCurrentItem() == null) { return; } // no clicked item
                Material clickedmat = Objects.requireNonNull(e.getCurrentItem()).getType(); // get material of clicked item
                if (clickedmat == Material.EMERALD_BLOCK) {
                    if (started) { player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "The challenge is already going on! Use /mobstop to stop the challenge!"); }
                    else if (hardcoreon) {
                        started = true;

                        blocks = 0;
                        Events.bar.setProgress(1.0);
                        Events.bar.removePlayer(player);
                        Events.bar.setTitle(ChatColor.LIGHT_PURPLE + "" + ChatColor.BOLD + "Mob spawning");
                        Events.bar.setColor(BarColor.GREEN);
                        if (baron) { Events.bar.addPlayer(player); }

                        player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.GREEN + "The " + ChatColor.RED + "" + ChatColor.BOLD + "HARDCORE" + ChatColor.RESET + "" + ChatColor.GREEN + " challenge has begun! Good luck.");
                        player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_GROWL, 1, 1);
                        player.closeInventory(); }
                }
                if (clickedmat == Material.REDSTONE_BLOCK) {
                    player.playSound(player.getLocation(), Sound.ENTITY_WOLF_WHINE, 1, 1);
                    player.closeInventory();
                }
            }
        }
    }

    @EventHandler
    public static void onStopSelect(InventoryClickEvent e) {
        if (e.getClickedInventory() == null) { return; }
        // StopGui asks for confirmation: emerald ends the run and redstone keeps it going.
        if (e.getClickedInventory().getHolder() instanceof StopGui) {
            e.setCancelled(true); // cancel the click

            Player player = (Player) e.getWhoClicked(); // get the player
            if (e.getCurrentItem() == null) { return; } // no clicked item
            Material clickedmat = Objects.requireNonNull(e.getCurrentItem()).getType(); // get material of clicked item
            if (clickedmat == Material.EMERALD_BLOCK) {
                // Stopping resets neither blocks nor the bar; the next start does that.
                started = false;
                player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "The challenge has stopped!");
                player.playSound(player.getLocation(), Sound.ENTITY_WOLF_WHINE, 1, 1);
                // Only the clicking player is removed from the shared bar; other players stay on
                // it.
                Events.bar.removePlayer(player);
                player.closeInventory();
            } else if (clickedmat == Material.REDSTONE_BLOCK) {
                player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.GREEN + "That's the spirit!");
                player.closeInventory();
            }
        }
    }
    @EventHandler
    public static void onDragonKill(EntityDeathEvent e) {
        // getKiller is null when no player is credited with the death.
        Player p = e.getEntity().getKiller();
        if (started) {
            // Only an ender dragon death during a run counts; any other death passes through
            // untouched.
            if (e.getEntity().getType() == EntityType.ENDER_DRAGON) {
                started = false;
                if (p == null) { return; } // no credited killer: the challenge ends with no win shown
                p.sendTitle(ChatColor.GREEN + "" + ChatColor.BOLD + "YOU WIN", ChatColor.GREEN + "You beat the challenge!", 20, 100, 20);
                p.playSound(p.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE, 1, 1);
                // Creative mode and the ten fireworks apply only to the credited killer, at their
                // current location.
                p.setGameMode(GameMode.CREATIVE);
                for (int i = 0; i < 10; i++) { p.getWorld().spawnEntity(p.getLocation(), EntityType.FIREWORK); }
            }
        }
    }

    // ----------------------- SETTINGS GUI ------------------------ //
    @EventHandler
    public static void setSettings(InventoryClickEvent e){
        if (e.getClickedInventory() == null) { return; }
        // Each settings item toggles one flag and swaps its own material to show the new state.
        // Both materials of each pair are matched, so the item works whichever state it currently
        // shows.
        if (e.getClickedInventory().getHolder() instanceof SettingsGui) {
            e.setCancelled(true); // cancel the click
            Player player = (Player) e.getWhoClicked(); // get the player
            if (e.getCurrentItem() == null) { return; } // no clicked item
            // The material is read once, before any setType, so the checks below test the clicked
            // state. Because the four material pairs do not overlap, only one branch acts per
            // click.
            Material clickedMat = e.getCurrentItem().getType(); // get material of clicked item
            if (clickedMat == Material.NOTE_BLOCK || clickedMat == Material.BEDROCK) {
                if (soundson) {
                    soundson = false;
                    player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "Spawning sounds are now disabled!");
                    // The clicked stack's material is changed in place, so the open menu shows the
                    // new state without being reopened.
                    e.getCurrentItem().setType(Material.BEDROCK);
                }
                else {
                    soundson = true;
                    player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.GREEN + "Spawning sounds are now enabled!");
                    e.getCurrentItem().setType(Material.NOTE_BLOCK);
                }
            }
            if (clickedMat == Material.ENDER_EYE || clickedMat == Material.ENDER_PEARL) {
                if (baron) {
                    baron = false;
                    player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.RED + "The spawning bar is now disabled!");
                    // Disabling removes only the clicking player from the bar; enabling adds them
                    // back only while a run is active.
                    bar.removePlayer(player);
                    e.getCurrentItem().setType(Material.ENDER_PEARL);
                }
                else {
                    baron = true;
                    player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.GREEN + "The spawning bar is now enabled!");
                    if (started) bar.addPlayer(player);
                    e.getCurrentItem().setType(Material.ENDER_EYE);
                }
            }
            if (clickedMat == Material.WITHER_SKELETON_SKULL || clickedMat == Material.SUNFLOWER) {
                // Hardcore is locked during a run, so the death rule in onPlayerDeath stays as it
                // was when the run began.
                if (started) {
                    player.sendMessage(MobguiEvents.Rmobprefix + "You cannot toggle hardcore mode while the challenge is active!");
                } else {
                    if (!hardcoreon) {
                        hardcoreon = true;
                        player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.DARK_RED + "" + ChatColor.BOLD + "Hardcore mode " + ChatColor.RED + "is now enabled!");
                        e.getCurrentItem().setType(Material.WITHER_SKELETON_SKULL);
                    } else {
                        hardcoreon = false;
                        player.sendMessage(ChatColor.GOLD + "[MMC] " + ChatColor.DARK_RED + "" + ChatColor.BOLD + "Hardcore mode " + ChatColor.GREEN + "is now disabled!");
                        e.getCurrentItem().setType(Material.SUNFLOWER);
                    }
                }
            }
            // The mob menu can only be opened between runs, so the switches cannot change while
            // rolls are using them.
            if (clickedMat == Material.VILLAGER_SPAWN_EGG) {
                if (!started) {
                    MobGui gui = new MobGui();
                    // A new MobGui is built for each opening, and updateMobInv then marks its
                    // switched-off choices when the open event fires.
                    player.openInventory(gui.getInventory());
                }
                else {
                    player.sendMessage(MobguiEvents.Rmobprefix + "You cannot toggle mobs while the challenge is active!");
                }
            }
        }
    }
    //yes this is messy but it works
    @EventHandler
    public static void updateMobInv(InventoryOpenEvent e) {
        // Redraws the mob menu from the switches on every opening. Only switched-off choices
        // change, to barriers. Slots 2 to 6 and 11 to 15 follow the roll order from 1 to 10, and
        // they must hold items when the menu opens because the result of getItem is used directly.
        if (e.getInventory().getHolder() instanceof MobGui) {
            if (!pigon)   e.getInventory().getItem(2).setType(Material.BARRIER);
            if (!zombon)  e.getInventory().getItem(3).setType(Material.BARRIER);
            if (!cowon)   e.getInventory().getItem(4).setType(Material.BARRIER);
            if (!creepon) e.getInventory().getItem(5).setType(Material.BARRIER);
            if (!chickon) e.getInventory().getItem(6).setType(Material.BARRIER);
            if (!skeleon) e.getInventory().getItem(11).setType(Material.BARRIER);
            if (!sheepon) e.getInventory().getItem(12).setType(Material.BARRIER);
            if (!vindion) e.getInventory().getItem(13).setType(Material.BARRIER);
            if (!xpon)    e.getInventory().getItem(14).setType(Material.BARRIER);
            if (!witheron)e.getInventory().getItem(15).setType(Material.BARRIER);
        }
    }
    @EventHandler
    public static void updateSettingsInv(InventoryOpenEvent e) {
        // Slot 1 is the sound item, slot 3 the hardcore item and slot 5 the bar item, using the
        // same materials setSettings switches between; only states that differ from the defaults
        // are redrawn.
        if (e.getInventory().getHolder() instanceof SettingsGui) {
            if (!soundson) e.getInventory().getItem(1).setType(Material.BEDROCK);
            if (hardcoreon) e.getInventory().getItem(3).setType(Material.WITHER_SKELETON_SKULL);
            if (!baron) e.getInventory().getItem(5).setType(Material.ENDER_PEARL);
        }
    }
}
