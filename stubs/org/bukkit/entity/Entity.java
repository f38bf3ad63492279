// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class Entity {
    public Location location;
    /**
     * Random per object; Bukkit's persist.
     */
    UUID id = UUID.randomUUID();

    public UUID getUniqueId() { return id; }
    public Location getLocation() { return location; }
    public void remove() { location.getWorld().entities.remove(this); }
}
