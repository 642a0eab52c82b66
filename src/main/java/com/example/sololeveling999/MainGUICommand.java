/*
 * Opens the main menu for a player who sends this command and answers any other sender, such as
 * the console, with a refusal instead.
 */
package com.example.sololeveling999;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainGUICommand implements CommandExecutor {

    private final MainGUI mainGUI;

    public MainGUICommand(MainGUI mainGUI) {
        this.mainGUI = mainGUI;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            mainGUI.open((Player) sender);
        } else {
            sender.sendMessage("Only players can use this command.");
        }
        // True even for a refused sender, so Bukkit never adds the command's usage text as well.
        return true;
    }
}
