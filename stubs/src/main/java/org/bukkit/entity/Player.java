/*
 * Declares only what the plug-in calls; Bukkit's Player declares far more.
 */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

/** Stand-in for the Bukkit API: a player on the server. */
public interface Player extends LivingEntity, CommandSender {
    String getName();

    boolean isOp();

    World getWorld();

    Location getLocation();

    Player getPlayer();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut);

    void openInventory(Inventory inventory);

    void closeInventory();

    void setGameMode(GameMode mode);
}
