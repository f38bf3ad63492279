// Bukkit API stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.*;

public class World {
    public Map<String, Material> blocks = new HashMap<>();
    public List<Entity> entities = new ArrayList<>();

    /**
     * Always spawns a Villager, ignoring the type.
     */
    public Entity spawnEntity(Location l, EntityType type) {
        Villager v = new Villager();
        v.location = l;
        entities.add(v);
        return v;
    }
}
