/*
 * Turns each mob death that has a killing player into an EXP award by handing the killer and the
 * dead mob's type to EXPManager.addExp.
 */
package com.example.sololeveling999;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class MobKillListener implements Listener {

    private final EXPManager expManager;

    public MobKillListener(EXPManager expManager) {
        this.expManager = expManager;
    }

    @EventHandler
    public void onEntityDeath(EntityDeathEvent event) {
        // Only a mob killed by a player gives EXP.
        Player killer = event.getEntity().getKiller();
        if (killer != null) {
            // Only the type is passed, so two deaths of the same type are treated alike whatever
            // else differs.
            expManager.addExp(killer, event.getEntity().getType());
        }
    }
}
