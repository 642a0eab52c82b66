package com.example.sololeveling999;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

/**
 * Builds a new main menu on every open, like StatsGUI: a button to the Stats menu and the
 * player's level and EXP.
 */
public class MainGUI {

    private final AttributeManager attributeManager;

    public MainGUI(AttributeManager attributeManager) {
        this.attributeManager = attributeManager;
    }

    public void open(Player player) {
        PlayerAttributes attributes = attributeManager.getPlayerAttributes(player);
        if (attributes == null) return;

        // 3 rows, 9 columns; the title and slot 11 must match what GUIListener checks.
        Inventory gui = Bukkit.createInventory(null, 3 * 9, "Main Menu");
        gui.setItem(11, StatsGUI.createItem(Material.BLACK_CONCRETE, "Stats", "Spend your stat points"));
        gui.setItem(15, StatsGUI.createItem(Material.GREEN_CONCRETE, "Level " + attributes.getLevel(), "EXP: " + attributes.getExp()));

        player.openInventory(gui);
    }
}
