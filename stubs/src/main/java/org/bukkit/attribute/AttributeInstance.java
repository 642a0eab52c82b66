// Stand-in for the Bukkit API (see README).
package org.bukkit.attribute;

public class AttributeInstance {

    private double baseValue;

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double value) {
        baseValue = value;
    }
}
