/*
 * Plays a server's part for one plug-in: it loads and enables the plug-in, turns console lines
 * into commands and events, and prints the results; unlike a Bukkit server, it has no separate
 * plug-in manager and delivers events itself.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server, not a real one: no world, mob AI or physics. It loads a plug-in
 * as a server does, turns console lines into the players' commands and events, and prints what
 * the players see on standard output.
 */
public class Server {
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final Map<String, OnlinePlayer> players = new HashMap<>();
    private final World world = (location, type) -> System.out.println("spawned " + type + " at " + location);
    private final CommandSender console = message -> System.out.println("console: " + ChatColor.stripColor(message));
    private final JavaPlugin plugin;

    /**
     * Loads the plug-in jar (or classes folder) in a class loader of its own, so that its classes
     * and their static state start afresh, reads its plugin.yml and enables it.
     */
    public Server(Path pluginPath) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {pluginPath.toUri().toURL()}, Server.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try {
                        return findClass(name);
                    } catch (ClassNotFoundException notThePlugins) {
                        return super.loadClass(name, resolve);
                    }
                }
            }
        };
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        @SuppressWarnings("unchecked")
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        declared.forEach((name, entry) -> commands.put(name, new Command(name, entry.get("usage"))));
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
    }

    /** Takes the console's lines from standard input until its end; the plug-in jar is the argument. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(Paths.get(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.line(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
        server.disable();
    }

    public void disable() {
        // Bukkit's disablePlugin also unregisters the plug-in's listeners, but here only onDisable
        // runs and the handlers stay registered.
        plugin.onDisable();
    }

    /** The stand-in server is its own plug-in manager. */
    public Server getPluginManager() {
        // A Bukkit server returns a separate PluginManager object; here the server itself fills
        // that role.
        return this;
    }

    /** Registers each @EventHandler method of the listener, static ones too. */
    public void registerEvents(Listener listener, JavaPlugin owner) {
        // Unlike Bukkit, this ignores the owner argument and never reads the priority or
        // ignoreCancelled settings of @EventHandler, so handlers run in the order they were
        // registered.
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.put(method, listener);
            }
        }
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** Hands the event to every handler that takes its type or a supertype of it. */
    public void call(Object event) {
        handlers.forEach((method, listener) -> {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener, event);
                } catch (InvocationTargetException e) {
                    // Bukkit's callEvent logs an exception thrown by a handler and goes on to the
                    // remaining handlers; here the exception is rethrown, which stops delivery to
                    // the rest.
                    throw new IllegalStateException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    /** Plays one console line, as README's table lists them. */
    public void line(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        if (words.length > 1 && words[1].startsWith("/")) {
            String label = words[1].substring(1);
            CommandSender sender = words[0].equals("console") ? console : player(words[0]);
            Command command = getCommand(label.toLowerCase());
            if (command == null) {
                sender.sendMessage("Unknown command");
            } else {
                command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
            }
            return;
        }
        if (words[0].equals("join")) {
            OnlinePlayer joining = players.computeIfAbsent(words[1], name -> new OnlinePlayer(this, name, world));
            joining.op |= words.length > 2 && words[2].equals("op");
            System.out.println(joining.getName() + " joined");
            call(new PlayerJoinEvent(joining));
            return;
        }
        OnlinePlayer player = player(words[1]);
        switch (words[0]) {
            case "click":
                click(player, Integer.parseInt(words[2]));
                break;
            case "close":
                player.closeInventory();
                break;
            case "move":
                for (int i = words.length > 2 ? Integer.parseInt(words[2]) : 1; i > 0; i--) {
                    player.move();
                }
                break;
            case "turn":
                player.turn();
                break;
            case "die":
                call(new PlayerDeathEvent(player));
                break;
            case "dragon":
                call(new EntityDeathEvent(new LivingEntity() {
                    @Override
                    public EntityType getType() {
                        return EntityType.ENDER_DRAGON;
                    }

                    @Override
                    public Player getKiller() {
                        return player;
                    }
                }));
                break;
            default:
                System.out.println("unknown line: " + line);
        }
    }

    private OnlinePlayer player(String name) {
        OnlinePlayer player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /** A slot outside the open window is a click outside it; an uncancelled click takes the item out. */
    private void click(OnlinePlayer player, int slot) {
        Inventory window = player.window;
        Inventory clicked = window != null && slot >= 0 && slot < window.getContents().length ? window : null;
        InventoryClickEvent event = new InventoryClickEvent(player, clicked, slot, window);
        call(event);
        if (clicked != null && !event.isCancelled()) {
            clicked.setItem(slot, null);
        }
        System.out.println(player.getName() + " clicked " + slot + (event.isCancelled() ? " (cancelled): " : ": ")
                + (clicked == null ? "outside the window" : "slot holds " + describe(clicked.getItem(slot))));
    }

    static String describe(ItemStack item) {
        return item == null ? "nothing" : item.getType() + " " + ChatColor.stripColor(item.getItemMeta().getDisplayName());
    }
}
