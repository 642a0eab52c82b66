// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/** An online player; what they are sent and shown is printed to the console, colour codes left out. */
public class Player implements CommandSender {

    private final String name;
    private final PrintStream console;
    private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
    private Inventory openInventory;

    public Player(String name, PrintStream console) {
        this.name = name;
        this.console = console;
        // Every attribute starts at base value 0, while a real player starts with game defaults
        // such as 20 max health.
        for (Attribute attribute : Attribute.values()) {
            attributes.put(attribute, new AttributeInstance());
        }
    }

    public String getName() {
        return name;
    }

    /** The same name always gives the same UUID, as on a server in offline mode. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public AttributeInstance getAttribute(Attribute attribute) {
        return attributes.get(attribute);
    }

    @Override
    public void sendMessage(String message) {
        print("[" + name + "] " + message);
    }

    /**
     * Null when no menu is open, where Bukkit returns the player's own inventory view.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        print(name + " opens \"" + inventory.getTitle() + "\"");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                print("  " + slot + ": " + item.getType() + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore());
            }
        }
    }

    public void closeInventory() {
        openInventory = null;
        print(name + " closes the inventory");
    }

    private void print(String line) {
        console.println(line.replaceAll("\u00a7.", ""));
    }
}
