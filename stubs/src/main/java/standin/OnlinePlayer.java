package standin;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A player on the stand-in server, not a real one: it prints what the player sees and fires the
 * window events, and it walks along one line of the world.
 */
class OnlinePlayer implements Player {
    private final Server server;
    private final String name;
    private final World world;
    boolean op;
    Inventory window;
    private int x;

    OnlinePlayer(Server server, String name, World world) {
        this.server = server;
        this.name = name;
        this.world = world;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public World getWorld() {
        return world;
    }

    /**
     * Has no world, yaw or pitch, unlike Bukkit's location; y is always 64 and z always 0.
     */
    @Override
    public Location getLocation() {
        return new Location(x, 64, 0);
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public EntityType getType() {
        return EntityType.PLAYER;
    }

    /**
     * Always null here, whereas Bukkit's getKiller gives the player who killed this one, if there
     * was one.
     */
    @Override
    public Player getKiller() {
        return null;
    }

    @Override
    public void sendMessage(String message) {
        see("chat: " + ChatColor.stripColor(message));
    }

    @Override
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        see("title: " + ChatColor.stripColor(title) + " / " + ChatColor.stripColor(subtitle));
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        see("sound: " + sound + " " + volume + " " + pitch);
    }

    /**
     * Only prints the mode, which nothing keeps, unlike Bukkit, which applies it to the player.
     */
    @Override
    public void setGameMode(GameMode mode) {
        see("game mode: " + mode);
    }

    /** Closes the window already open, then fires InventoryOpenEvent before the new one shows. */
    @Override
    public void openInventory(Inventory inventory) {
        closeInventory();
        // This InventoryOpenEvent cannot be cancelled, unlike Bukkit's, so the window always
        // opens.
        server.call(new InventoryOpenEvent(inventory));
        window = inventory;
        see("opens: " + ChatColor.stripColor(inventory.getTitle()));
        ItemStack[] items = inventory.getContents();
        for (int slot = 0; slot < items.length; slot++) {
            System.out.println("  " + slot + " " + Server.describe(items[slot]));
        }
    }

    @Override
    public void closeInventory() {
        if (window != null) {
            Inventory closing = window;
            window = null;
            see("closes: " + ChatColor.stripColor(closing.getTitle()));
            server.call(new InventoryCloseEvent(this, closing));
        }
    }

    /** One block along x, unless a handler cancels the move. */
    void move() {
        PlayerMoveEvent event = new PlayerMoveEvent(this, getLocation(), new Location(x + 1, 64, 0));
        server.call(event);
        if (event.isCancelled()) {
            see("move cancelled, stays at " + getLocation());
        } else {
            x++;
        }
    }

    /** Turns on the spot: a move within the same block. */
    void turn() {
        server.call(new PlayerMoveEvent(this, getLocation(), getLocation()));
    }

    private void see(String text) {
        System.out.println(name + " " + text);
    }
}
