/*
 * Builds and opens the 27-slot "Stats" chest for one player, showing the four stats, the unspent
 * points and a close button. The slot numbers and the title must match what GUIListener checks. A
 * new inventory is built on each call, so GUIListener reopens this menu to show updated values.
 */
package com.example.sololeveling999;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class StatsGUI {

    private final AttributeManager attributeManager;

    public StatsGUI(AttributeManager attributeManager) {
        this.attributeManager = attributeManager;
    }

    public void open(Player player) {
        PlayerAttributes attributes = attributeManager.getPlayerAttributes(player);
        // Nothing opens for a player who is not loaded.
        if (attributes == null) return;

        // 3 rows, 9 columns
        Inventory gui = Bukkit.createInventory(null, 3 * 9, "Stats");

        // Create items
        ItemStack agilityItem = createItem(Material.BLACK_CONCRETE, "Agility", "Agility: " + attributes.getAgility());
        ItemStack strengthItem = createItem(Material.BLACK_CONCRETE, "Strength", "Strength: " + attributes.getStrength());
        ItemStack vitalityItem = createItem(Material.BLACK_CONCRETE, "Vitality", "Vitality: " + attributes.getVitality());
        ItemStack attackSpeedItem = createItem(Material.BLACK_CONCRETE, "Attack Speed", "Attack Speed: " + attributes.getAttackSpeed());

        // Set items in the GUI
        gui.setItem(10, agilityItem);
        gui.setItem(12, strengthItem);
        gui.setItem(14, vitalityItem);
        gui.setItem(16, attackSpeedItem);

        // Display available stat points
        ItemStack statPointsItem = createItem(Material.GREEN_CONCRETE, "Available Stat Points", "Points: " + attributes.getStatPoints());
        // Slot 26 is the bottom-right corner; GUIListener gives it no action.
        gui.setItem(26, statPointsItem);

        // Close button
        ItemStack closeItem = createItem(Material.RED_CONCRETE, "Close", "");
        // Slot 18 is the bottom-left corner, and GUIListener closes the inventory when it is
        // clicked.
        gui.setItem(18, closeItem);


        player.openInventory(gui);
    }

    /**
     * Both strings go through '&' colour-code translation. Exactly one lore line is always set, so
     * an empty lore string shows as a blank line.
     */
    static ItemStack createItem(Material material, String displayName, String lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', displayName));
        
        List<String> lores = new ArrayList<>();
        lores.add(ChatColor.translateAlternateColorCodes('&', lore));
        meta.setLore(lores);

        item.setItemMeta(meta);
        return item;
    }
}
