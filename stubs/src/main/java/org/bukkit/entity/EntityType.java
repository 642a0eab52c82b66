// Stand-in for the Bukkit API (see README).
package org.bukkit.entity;

public enum EntityType {
    BAT, CHICKEN, COW, CREEPER, ENDERMAN, PIG, PLAYER, SHEEP, SKELETON, SPIDER, WOLF, ZOMBIE
}
