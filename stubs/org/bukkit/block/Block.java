// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    World world;
    String at;

    public Block(World world, String at) { this.world = world; this.at = at; }

    public void setType(Material m) { world.blocks.put(at, m); }
}
