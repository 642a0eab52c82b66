// Stand-in for the Bukkit API (see README).
package org.bukkit;

public enum Material {
    BLACK_CONCRETE, GREEN_CONCRETE, RED_CONCRETE
}
