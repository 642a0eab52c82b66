/*
 * Awards EXP for a killed mob type and levels the player up. The amount comes from config, under
 * "exp.passive.<TYPE>" or else "exp.hostile.<TYPE>", keyed by the EntityType enum name. Each level
 * costs 10 times the current level. It grants one stat point, and surplus EXP carries over. The
 * level check calls itself until the remaining EXP falls short of the next threshold.
 */
package com.example.sololeveling999;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;

public class EXPManager {

    private final SoloLeveling999 plugin;
    private final AttributeManager attributeManager;
    private FileConfiguration expConfig;

    public EXPManager(SoloLeveling999 plugin, AttributeManager attributeManager) {
        this.plugin = plugin;
        this.attributeManager = attributeManager;
    }

    public void addExp(Player player, EntityType mobType) {
        PlayerAttributes attributes = attributeManager.getPlayerAttributes(player);
        if (attributes == null) return;

        String mobName = mobType.name();
        int expGained = 0;

        // Find the XP value in the config
        FileConfiguration config = plugin.getConfig();
        // The passive section is checked first, so a mob listed in both sections earns the passive
        // value.
        if (config.contains("exp.passive." + mobName)) {
            expGained = config.getInt("exp.passive." + mobName);
        } else if (config.contains("exp.hostile." + mobName)) {
            expGained = config.getInt("exp.hostile." + mobName);
        }

        // A mob missing from both sections, or set to zero or below, gives no EXP and no message.
        if (expGained > 0) {
            int currentExp = attributes.getExp();
            int newExp = currentExp + expGained;
            attributes.setExp(newExp);
            
            player.sendMessage(ChatColor.GREEN + "+ " + expGained + " EXP");
            
            checkForLevelUp(player);
        }
    }

    public void checkForLevelUp(Player player) {
        PlayerAttributes attributes = attributeManager.getPlayerAttributes(player);
        if (attributes == null) return;

        int currentLevel = attributes.getLevel();
        // Example: at level 3 with 45 EXP the threshold is 30. The player reaches level 4 with 15
        // EXP, and the next threshold of 40 stops the recursion.
        int expToNextLevel = 10 * currentLevel;

        if (attributes.getExp() >= expToNextLevel) {
            int excessExp = attributes.getExp() - expToNextLevel;
            
            attributes.setLevel(currentLevel + 1);
            attributes.setStatPoints(attributes.getStatPoints() + 1);
            attributes.setExp(excessExp);
            
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&6You have reached level &b" + attributes.getLevel() + "&6!"));

            // Re-check in case the player gained enough exp for multiple levels
            checkForLevelUp(player); 
        }
    }
}
