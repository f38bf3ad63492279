// Bukkit API and Minecraft server stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server implements CommandSender {
    PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }
    public Logger getLogger() { return Logger.getLogger("Minecraft"); }
    public void sendMessage(String message) { System.out.println(message); }

    public static void main(String[] args) throws Exception {
        Map<String, String> yml = new HashMap<>();
        Scanner in = new Scanner(Server.class.getResourceAsStream("/plugin.yml"));
        while (in.hasNextLine()) {
            // plugin.yml is split at the first colon on each line rather than parsed as YAML as
            // Bukkit does, so every line needs a colon, and a name counts as a command only when
            // its key is indented exactly two spaces.
            String[] kv = in.nextLine().split(":", 2);
            yml.put(kv[0], kv[1].trim());
        }
        Server server = new Server();
        new File("plugins").mkdir();
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).newInstance();
        plugin.server = server;
        plugin.dataFolder = new File("plugins", yml.get("name"));
        plugin.onEnable();
        World world = new World();
        Player player = new Player();
        player.location = new Location(world, 0, 64, 0);
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            String[] words = console.nextLine().trim().split(" ");
            String word = words[0], name = word.replaceFirst("^/", "");
            if (word.equals("stop")) {
                break;
            } else if (yml.containsKey("  " + name)) {
                plugin.onCommand(word.equals(name) ? server : player, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
            } else if (word.equals("op")) {
                player.op = true;
            } else if (word.equals("hold")) {
                player.item = new ItemStack(Material.valueOf(words[1]));
            } else if (word.equals("hit") || word.equals("shoot")) {
                Projectile arrow = new Projectile();
                arrow.shooter = player;
                LivingEntity target = (LivingEntity) world.entities.get(world.entities.size() - 1);
                EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(word.equals("hit") ? player : arrow, target, Double.parseDouble(words[1]));
                server.pluginManager.callEvent(event);
                if (!event.cancelled) {
                    // Health is lowered directly, with no death or removal at zero, unlike a real
                    // server.
                    target.health -= event.getDamage();
                }
            } else if (word.equals("world")) {
                System.out.println(Collections.frequency(world.blocks.values(), Material.BEDROCK) + " bedrock, " + world.entities.size() + " entities");
            } else {
                System.out.println("Unknown command.");
            }
        }
        plugin.onDisable();
    }
}
