// Stand-in for the Minecraft server and its Bukkit API (see README): loads plug-ins, reads console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final File folder;
    private final PrintStream console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public Server(File folder, PrintStream console) {
        this.folder = folder;
        this.console = console;
        new File(folder, "plugins").mkdirs();
    }

    /** Loads each jar in plugins/ of the working folder, then reads console lines until stop or the end of input. */
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %5$s%n");
        Server server = new Server(new File("."), System.out);
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
            server.load(loader, loader.findResource("plugin.yml"));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        do {
            line = in.readLine();
        } while (server.handle(line == null ? "stop" : line));
    }

    /** Creates the main class that a plugin.yml names, gives it plugins/<name>/ and its commands, and enables it. */
    public void load(ClassLoader loader, URL description) throws Exception {
        Map<String, Object> yml;
        try (InputStream in = description.openStream()) {
            yml = new Yaml().load(in);
        }
        // Only command names are read from plugin.yml; aliases, usage and permission entries are
        // ignored, unlike Bukkit.
        for (Object name : ((Map<?, ?>) yml.getOrDefault("commands", Map.of())).keySet()) {
            commands.put((String) name, new PluginCommand((String) name));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + yml.get("name")));
        plugins.add(plugin);
        // Bukkit calls onLoad before onEnable; this stub goes straight to onEnable.
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /** Runs one console line; false once the server has stopped. */
    public boolean handle(String line) {
        try {
            return run(line.trim().split(" +"));
        } catch (Exception e) {
            console.println("Error: " + (e.getCause() != null ? e.getCause() : e));
            return true;
        }
    }

    private boolean run(String[] words) throws Exception {
        switch (words[0]) {
            case "join" -> {
                players.put(words[1], new Player(words[1], console));
                pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
            }
            case "quit" -> {
                pluginManager.callEvent(new PlayerQuitEvent(player(words[1])));
                players.remove(words[1]);
            }
            case "kill" -> {
                Player killer = words[1].equals("-") ? null : player(words[1]);
                pluginManager.callEvent(new EntityDeathEvent(new LivingEntity(EntityType.valueOf(words[2]), killer)));
            }
            case "cmd" -> dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
            case "click" -> {
                Player clicker = player(words[1]);
                if (clicker.getOpenInventory() == null) {
                    throw new IllegalStateException(words[1] + " has no inventory open");
                }
                InventoryClickEvent click = new InventoryClickEvent(clicker, Integer.parseInt(words[2]));
                pluginManager.callEvent(click);
                console.println("click cancelled: " + click.isCancelled());
            }
            case "attribute" -> console.println(player(words[1]).getAttribute(Attribute.valueOf(words[2])).getBaseValue());
            case "stop" -> {
                for (JavaPlugin plugin : plugins) {
                    plugin.onDisable();
                }
                return false;
            }
            default -> dispatch(console::println, words);
        }
        return true;
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private void dispatch(CommandSender sender, String[] words) {
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
        } else {
            // The executor's return value is dropped, where Bukkit sends the command's usage text
            // on false.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
