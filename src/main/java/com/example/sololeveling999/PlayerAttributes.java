/*
 * Plain mutable holder for one player's level, EXP, unspent stat points and four stats, read and
 * written by the menus and the EXP code. The setters store whatever value they get, with no range
 * or sign check.
 */
package com.example.sololeveling999;

/**
 * The stats of one player. A new player starts at level 1 with no EXP, stat points or stats.
 */
public class PlayerAttributes {

    /**
     * Starts at 1, not 0, so a new player's main menu reads Level 1.
     */
    private int level = 1;
    private int exp;
    /**
     * Points earned but not yet spent; the tests expect 1 after the first level-up, shown as
     * Points in the Stats menu.
     */
    private int statPoints;
    private int agility;
    private int strength;
    private int vitality;
    private int attackSpeed;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getStatPoints() {
        return statPoints;
    }

    public void setStatPoints(int statPoints) {
        this.statPoints = statPoints;
    }

    public int getAgility() {
        return agility;
    }

    public void setAgility(int agility) {
        this.agility = agility;
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = strength;
    }

    public int getVitality() {
        return vitality;
    }

    public void setVitality(int vitality) {
        this.vitality = vitality;
    }

    public int getAttackSpeed() {
        return attackSpeed;
    }

    public void setAttackSpeed(int attackSpeed) {
        this.attackSpeed = attackSpeed;
    }
}
