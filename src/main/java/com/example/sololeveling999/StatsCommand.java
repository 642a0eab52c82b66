/*
 * Opens the Stats menu for a player who sends this command and refuses any other sender, such as
 * the console; returning true either way keeps Bukkit from adding usage text.
 */
package com.example.sololeveling999;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {

    private final StatsGUI statsGUI;

    public StatsCommand(StatsGUI statsGUI) {
        this.statsGUI = statsGUI;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            statsGUI.open((Player) sender);
        } else {
            sender.sendMessage("Only players can use this command.");
        }
        return true;
    }
}
