package org.bukkit.boss;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API: a boss bar that keeps its title, progress, colour, style and
 * players, and prints its state on each change, as the stand-in server shows it.
 */
public class BossBar {
    private String title;
    private double progress = 1.0;
    private BarColor color;
    private final BarStyle style;
    private final List<Player> players = new ArrayList<>();

    public BossBar(String title, BarColor color, BarStyle style) {
        this.title = title;
        this.color = color;
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    public void setProgress(double progress) {
        this.progress = progress;
        changed();
    }

    public void setColor(BarColor color) {
        this.color = color;
        changed();
    }

    public void addPlayer(Player player) {
        if (!players.contains(player)) {
            players.add(player);
        }
        changed();
    }

    public void removePlayer(Player player) {
        players.remove(player);
        changed();
    }

    private void changed() {
        System.out.println("bar: " + ChatColor.stripColor(title) + " " + progress + " " + color + " " + style
                + " shown to " + players.stream().map(Player::getName).collect(Collectors.toList()));
    }
}
