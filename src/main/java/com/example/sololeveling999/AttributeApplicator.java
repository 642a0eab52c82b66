/*
 * Sets four vanilla player attributes from the player's stored stat counts. Each attribute gets a
 * fixed base plus the stat times a scale read from config. Stats come from AttributeManager, so
 * the player must be loaded first; an unloaded player is left unchanged. Because each step calls
 * setBaseValue and does not add to the current value, calling this again after every spent point
 * gives the same result for the same stats.
 */
package com.example.sololeveling999;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;

public class AttributeApplicator {

    private final SoloLeveling999 plugin;
    private final AttributeManager attributeManager;

    public AttributeApplicator(SoloLeveling999 plugin, AttributeManager attributeManager) {
        this.plugin = plugin;
        this.attributeManager = attributeManager;
    }

    /**
     * Safe to call repeatedly: each attribute is recomputed from base plus stat times scale, so
     * earlier calls never stack.
     */
    public void applyAttributes(Player player) {
        PlayerAttributes attributes = attributeManager.getPlayerAttributes(player);
        if (attributes == null) return;

        // Each scale is read from the loaded config on every call; getConfig() reads config.yml
        // once, so edits to the file apply after a restart.
        double agilityScale = plugin.getConfig().getDouble("stat_scaling.agility", 0.005);
        double strengthScale = plugin.getConfig().getDouble("stat_scaling.strength", 0.1);
        double vitalityScale = plugin.getConfig().getDouble("stat_scaling.vitality", 0.5);
        double attackSpeedScale = plugin.getConfig().getDouble("stat_scaling.attack_speed", 0.05);

        // Movement Speed (Agility)
        AttributeInstance speedAttribute = player.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED);
        // getAttribute can return null for an attribute the entity lacks; that attribute is then
        // skipped and the others still apply.
        if (speedAttribute != null) {
            double baseSpeed = 0.1;
            // With agility 10 and the default scale 0.005, speed becomes 0.1 + 0.05 = 0.15.
            speedAttribute.setBaseValue(baseSpeed + (attributes.getAgility() * agilityScale));
        }

        // Attack Damage (Strength)
        AttributeInstance attackDamageAttribute = player.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE);
        if (attackDamageAttribute != null) {
            double baseDamage = 1.0;
            // With strength 5 and the default scale 0.1, damage becomes 1.0 + 0.5 = 1.5.
            attackDamageAttribute.setBaseValue(baseDamage + (attributes.getStrength() * strengthScale));
        }

        // Max Health (Vitality)
        AttributeInstance maxHealthAttribute = player.getAttribute(Attribute.GENERIC_MAX_HEALTH);
        if (maxHealthAttribute != null) {
            double baseHealth = 20.0;
            // With vitality 4 and the default scale 0.5, max health becomes 20.0 + 2.0 = 22.0,
            // which is eleven hearts.
            maxHealthAttribute.setBaseValue(baseHealth + (attributes.getVitality() * vitalityScale));
        }

        // Attack Speed (Attack Speed)
        AttributeInstance attackSpeedAttribute = player.getAttribute(Attribute.GENERIC_ATTACK_SPEED);
        if (attackSpeedAttribute != null) {
            double baseAttackSpeed = 4.0;
            // With attack speed 20 and the default scale 0.05, attack speed becomes 4.0 + 1.0 =
            // 5.0.
            attackSpeedAttribute.setBaseValue(baseAttackSpeed + (attributes.getAttackSpeed() * attackSpeedScale));
        }
    }
}
