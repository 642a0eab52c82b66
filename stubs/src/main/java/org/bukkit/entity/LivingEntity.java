// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

/** A mob, and the player who killed it, if one did. */
public class LivingEntity {

    private final EntityType type;
    private final Player killer;

    public LivingEntity(EntityType type, Player killer) {
        this.type = type;
        this.killer = killer;
    }

    public EntityType getType() {
        return type;
    }

    public Player getKiller() {
        return killer;
    }
}
