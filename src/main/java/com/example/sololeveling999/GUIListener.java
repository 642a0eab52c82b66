/*
 * Handles clicks in the plugin's two menus, which it recognises by exact view title. Every click
 * in either menu is cancelled, so items cannot be moved out. In "Stats", slots 10, 12, 14 and 16
 * match the layout StatsGUI builds. A click there spends one point, raises that stat, reapplies
 * attributes and reopens the menu so the numbers update. Slot 18 closes the menu, and slot 11 in
 * "Main Menu" opens the stats menu.
 */
package com.example.sololeveling999;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GUIListener implements Listener {

    private final AttributeManager attributeManager;
    private final StatsGUI statsGUI;
    private final MainGUI mainGUI;
    private final AttributeApplicator attributeApplicator;

    public GUIListener(AttributeManager attributeManager, StatsGUI statsGUI, MainGUI mainGUI, AttributeApplicator attributeApplicator) {
        this.attributeManager = attributeManager;
        this.statsGUI = statsGUI;
        this.mainGUI = mainGUI;
        this.attributeApplicator = attributeApplicator;
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        Player player = (Player) event.getWhoClicked();
        // Matching is by title alone, so any inventory titled "Stats" or "Main Menu" is handled
        // here.
        String title = event.getView().getTitle();

        if (title.equals("Stats")) {
            // Cancelled before the attribute lookup, so clicks stay blocked even for a player who
            // is not loaded.
            event.setCancelled(true);

            PlayerAttributes attributes = attributeManager.getPlayerAttributes(player);
            if (attributes == null) return;

            // Raw slots 0 to 26 are the menu's own slots; clicks in the player's inventory have
            // higher raw numbers and match no case.
            int slot = event.getRawSlot();

            // With zero points, stat clicks do nothing and the menu is not reopened.
            if (attributes.getStatPoints() > 0) {
                switch (slot) {
                    case 10: // Agility
                        attributes.setAgility(attributes.getAgility() + 1);
                        attributes.setStatPoints(attributes.getStatPoints() - 1);
                        attributeApplicator.applyAttributes(player);
                        break;
                    case 12: // Strength
                        attributes.setStrength(attributes.getStrength() + 1);
                        attributes.setStatPoints(attributes.getStatPoints() - 1);
                        attributeApplicator.applyAttributes(player);
                        break;
                    case 14: // Vitality
                        attributes.setVitality(attributes.getVitality() + 1);
                        attributes.setStatPoints(attributes.getStatPoints() - 1);
                        attributeApplicator.applyAttributes(player);
                        break;
                    case 16: // Attack Speed
                        attributes.setAttackSpeed(attributes.getAttackSpeed() + 1);
                        attributes.setStatPoints(attributes.getStatPoints() - 1);
                        attributeApplicator.applyAttributes(player);
                        break;
                }
                // Reopens after any click while points remain, including clicks on slots that are
                // not stats.
                statsGUI.open(player); // Refresh GUI
            }

            // Checked outside the points test, so closing works even with no points left; it runs
            // after the reopen, so the close wins.
            if (slot == 18) { // Close button
                player.closeInventory();
            }

        } else if (title.equals("Main Menu")) {
            event.setCancelled(true);
            int slot = event.getRawSlot();

            if (slot == 11) { // Stats Button
                statsGUI.open(player);
            }
        }
    }
}
