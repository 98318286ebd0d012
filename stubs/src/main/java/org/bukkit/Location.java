package org.bukkit;

/** Stand-in for the Bukkit API: a place in the world. */
public class Location {
    private final double x;
    private final double y;
    private final double z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockY() {
        return (int) Math.floor(y);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    /**
     * Bukkit's toString also names the world, yaw and pitch.
     */
    @Override
    public String toString() {
        return x + ", " + y + ", " + z;
    }
}
