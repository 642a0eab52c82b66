/*
 * Loads a player's stored stats on join and then applies them to the player's attributes. On quit,
 * it saves the stats and drops them from memory.
 */
package com.example.sololeveling999;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerConnectionListener implements Listener {

    private final AttributeManager attributeManager;
    private final AttributeApplicator attributeApplicator;

    public PlayerConnectionListener(AttributeManager attributeManager, AttributeApplicator attributeApplicator) {
        this.attributeManager = attributeManager;
        this.attributeApplicator = attributeApplicator;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        attributeManager.loadPlayer(player);
        // Must follow loadPlayer: applyAttributes returns without doing anything for a player who
        // is not loaded.
        attributeApplicator.applyAttributes(player);
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        attributeManager.unloadPlayer(player);
    }
}
