/*
 * Plugin entry point. onEnable builds the shared AttributeManager first, because the other
 * managers, both GUIs and all listeners take it. It then registers the three listeners, binds the
 * two commands and writes the default config. onDisable writes out every player still loaded.
 */
package com.example.sololeveling999;

import org.bukkit.plugin.java.JavaPlugin;

public class SoloLeveling999 extends JavaPlugin {

    private AttributeManager attributeManager;
    private EXPManager expManager;
    private StatsGUI statsGUI;
    private MainGUI mainGUI;
    private AttributeApplicator attributeApplicator;

    @Override
    public void onEnable() {
        // Initialize Managers
        this.attributeManager = new AttributeManager(this);
        // These take the AttributeManager, so it must be created first.
        this.expManager = new EXPManager(this, attributeManager);
        this.attributeApplicator = new AttributeApplicator(this, attributeManager);

        // Initialize GUIs
        this.statsGUI = new StatsGUI(attributeManager);
        this.mainGUI = new MainGUI(attributeManager);


        // Register Listeners
        getServer().getPluginManager().registerEvents(new MobKillListener(expManager), this);
        getServer().getPluginManager().registerEvents(new GUIListener(attributeManager, statsGUI, mainGUI, attributeApplicator), this);
        getServer().getPluginManager().registerEvents(new PlayerConnectionListener(attributeManager, attributeApplicator), this);

        // Register Commands
        getCommand("stats").setExecutor(new StatsCommand(statsGUI));
        getCommand("maingui").setExecutor(new MainGUICommand(mainGUI));


        // Save default config
        saveDefaultConfig();

        getLogger().info("SoloLeveling999 has been enabled!");
    }

    @Override
    public void onDisable() {
        // Save all player data
        attributeManager.saveAttributes();

        getLogger().info("SoloLeveling999 has been disabled!");
    }

    // Getters for managers to be accessed by other classes
    public AttributeManager getAttributeManager() {
        return attributeManager;
    }

    public EXPManager getExpManager() {
        return expManager;
    }

    public StatsGUI getStatsGUI() {
        return statsGUI;
    }

    public MainGUI getMainGUI() {
        return mainGUI;
    }

    public AttributeApplicator getAttributeApplicator() {
        return attributeApplicator;
    }
}
