// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends LivingEntity implements CommandSender {
    public boolean op;
    public ItemStack item = new ItemStack(Material.AIR);

    /**
     * Ignores the name: true only when op.
     */
    public boolean hasPermission(String permission) { return op; }
    public ItemStack getItemInHand() { return item; }
    public void sendMessage(String message) { System.out.println(message); }
}
