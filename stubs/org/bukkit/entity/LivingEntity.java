// Bukkit API stand-in.
package org.bukkit.entity;

public class LivingEntity extends Entity {
    public double health = 20, maxHealth = 20;

    /**
     * Unlike Bukkit, no range check.
     */
    public void setHealth(double health) { this.health = health; }
    public void setMaxHealth(double maxHealth) { this.maxHealth = maxHealth; }
}
