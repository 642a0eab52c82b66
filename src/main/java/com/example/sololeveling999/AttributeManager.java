/*
 * Keeps each loaded player's PlayerAttributes in a map keyed by UUID and mirrors them in
 * attributes.yml under "players.<uuid>". The constructor runs setup, so the file and its in-memory
 * YAML exist before any load or save. loadPlayer fills the map from the file, or with a fresh
 * object for unknown players. savePlayer writes one entry, unloadPlayer saves and then drops it,
 * and saveAttributes writes every entry still loaded. getPlayerAttributes returns null for anyone
 * not loaded, and callers check for that.
 */
package com.example.sololeveling999;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class AttributeManager {

    private final SoloLeveling999 plugin;
    /**
     * Holds only players passed to loadPlayer and not yet unloaded.
     */
    private final HashMap<UUID, PlayerAttributes> attributesMap = new HashMap<>();
    private File attributesFile;
    /**
     * The in-memory YAML keeps entries for players who have left, because nothing removes their
     * paths, so each save writes them back out.
     */
    private FileConfiguration attributesConfig;

    public AttributeManager(SoloLeveling999 plugin) {
        this.plugin = plugin;
        setup();
    }

    public void setup() {
        if (!plugin.getDataFolder().exists()) {
            // The data folder must exist before the file inside it can be created.
            plugin.getDataFolder().mkdir();
        }

        attributesFile = new File(plugin.getDataFolder(), "attributes.yml");

        if (!attributesFile.exists()) {
            try {
                attributesFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        attributesConfig = YamlConfiguration.loadConfiguration(attributesFile);
    }

    public void saveAttributes() {
        // Writes every loaded player into the YAML first, then saves the file once.
        for (UUID uuid : attributesMap.keySet()) {
            PlayerAttributes attributes = attributesMap.get(uuid);
            String path = "players." + uuid.toString();
            
            attributesConfig.set(path + ".level", attributes.getLevel());
            attributesConfig.set(path + ".exp", attributes.getExp());
            attributesConfig.set(path + ".stat_points", attributes.getStatPoints());
            attributesConfig.set(path + ".agility", attributes.getAgility());
            attributesConfig.set(path + ".strength", attributes.getStrength());
            attributesConfig.set(path + ".vitality", attributes.getVitality());
            attributesConfig.set(path + ".attack_speed", attributes.getAttackSpeed());
        }

        try {
            attributesConfig.save(attributesFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void loadPlayer(Player player) {
        UUID uuid = player.getUniqueId();
        
        // A player with no section in the file gets default attributes in the else branch.
        if (attributesConfig.contains("players." + uuid.toString())) {
            PlayerAttributes attributes = new PlayerAttributes();
            String path = "players." + uuid.toString();

            // getInt returns 0 for a missing key, so a partly written section loads with zeros for
            // the absent fields.
            attributes.setLevel(attributesConfig.getInt(path + ".level"));
            attributes.setExp(attributesConfig.getInt(path + ".exp"));
            attributes.setStatPoints(attributesConfig.getInt(path + ".stat_points"));
            attributes.setAgility(attributesConfig.getInt(path + ".agility"));
            attributes.setStrength(attributesConfig.getInt(path + ".strength"));
            attributes.setVitality(attributesConfig.getInt(path + ".vitality"));
            attributes.setAttackSpeed(attributesConfig.getInt(path + ".attack_speed"));
            
            attributesMap.put(uuid, attributes);
        } else {
            attributesMap.put(uuid, new PlayerAttributes());
        }
    }

    public void unloadPlayer(Player player) {
        // Saving must come before removal: savePlayer skips any UUID that is no longer in the map.
        savePlayer(player);
        attributesMap.remove(player.getUniqueId());
    }

    public void savePlayer(Player player) {
        UUID uuid = player.getUniqueId();
        // An unloaded player is skipped silently, and nothing is written.
        if (attributesMap.containsKey(uuid)) {
            PlayerAttributes attributes = attributesMap.get(uuid);
            String path = "players." + uuid.toString();

            attributesConfig.set(path + ".level", attributes.getLevel());
            attributesConfig.set(path + ".exp", attributes.getExp());
            attributesConfig.set(path + ".stat_points", attributes.getStatPoints());
            attributesConfig.set(path + ".agility", attributes.getAgility());
            attributesConfig.set(path + ".strength", attributes.getStrength());
            attributesConfig.set(path + ".vitality", attributes.getVitality());
            attributesConfig.set(path + ".attack_speed", attributes.getAttackSpeed());

            try {
                // Saves the whole YAML, so every stored player's entry is rewritten, not just this
                // one.
                attributesConfig.save(attributesFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public PlayerAttributes getPlayerAttributes(Player player) {
        return attributesMap.get(player.getUniqueId());
    }
}
