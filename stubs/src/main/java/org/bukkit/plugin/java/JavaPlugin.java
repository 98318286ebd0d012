package org.bukkit.plugin.java;

import org.bukkit.command.Command;

import standin.Server;

/**
 * Stand-in for the Bukkit API: the base of a plug-in's main class. The stand-in server hands
 * itself in with init before it calls onEnable.
 */
public abstract class JavaPlugin {
    private Server server;

    public void init(Server server) {
        this.server = server;
    }

    public Server getServer() {
        return server;
    }

    /** The command that plugin.yml declares under this name, or null. */
    public Command getCommand(String name) {
        return server.getCommand(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
