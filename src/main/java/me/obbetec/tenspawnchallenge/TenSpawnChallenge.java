/*
 * Bukkit plugin entry point: on enable it registers two event listeners, routes four commands to
 * one shared Commands executor, then logs a startup line.
 */
package me.obbetec.tenspawnchallenge;

import java.util.Objects;

import me.obbetec.tenspawnchallenge.commands.Commands;
import me.obbetec.tenspawnchallenge.events.Events;
import me.obbetec.tenspawnchallenge.events.MobguiEvents;

import org.bukkit.plugin.java.JavaPlugin;

public final class TenSpawnChallenge extends JavaPlugin {

    @Override
    public void onEnable() {
        getServer().getPluginManager().registerEvents(new Events(), this);
        getServer().getPluginManager().registerEvents(new MobguiEvents(), this);

        Commands commands = new Commands();

        // getCommand returns null for a command not declared in the plugin descriptor, so
        // requireNonNull makes enabling fail at once rather than on first use.
        Objects.requireNonNull(getCommand("mobstart")).setExecutor(commands);
        Objects.requireNonNull(getCommand("mobstop")).setExecutor(commands);
        Objects.requireNonNull(getCommand("credits")).setExecutor(commands);
        Objects.requireNonNull(getCommand("mobsettings")).setExecutor(commands);

        System.out.println("Movement mobs challenge is online!");
    }

    @Override
    public void onDisable() {

    }
}
