/*
 * Spawns damage-test villagers inside a small bedrock enclosure and reports to players how much
 * damage their hits deal. The damagetest command builds the enclosure at the player's position,
 * spawns a villager with the largest possible maximum health and records its UUID string. The
 * damage listener acts only on recorded villagers: it messages the hitting player, or the player
 * who shot a projectile, and then resets the villager's health. An admin hitting with a wooden
 * pickaxe instead removes the villager and clears its enclosure. The recorded UUIDs are written to
 * a file in the data folder on disable and read back on enable.
 */
package FenriTia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin implements Listener{
    /**
     * UUID strings of the villagers spawned by the command; only villagers listed here get damage
     * reports, and this list is what gets saved to and loaded from disk.
     */
    ArrayList<String> villagers;
    
   @SuppressWarnings("unchecked")
@Override
    public void onEnable(){
       getServer().getPluginManager().registerEvents(this, this);
       // Starts from an empty list so that a missing or unreadable save file still leaves a usable
       // list; on first startup the file is absent and only the IOException warning is logged.
       villagers = new ArrayList<String>();
       try{
           FileInputStream fs = new FileInputStream(new File(this.getDataFolder(), "DO_NOT_CHANGE.ser"));
           ObjectInputStream os = new ObjectInputStream(fs);
           // Unchecked cast; it relies on the file holding the ArrayList that onDisable wrote.
           villagers = (ArrayList<String>) os.readObject();
           os.close();
       }catch(ClassNotFoundException e){
           getServer().getLogger().severe("Error1: File curruption. Contact plugin developer, exampledev, if you have villagers spawned in.");
       }catch(SecurityException e){
           getServer().getLogger().severe("Error2: Firewall error");
       }catch(IOException e){
           getServer().getLogger().warning("Error3: Data file doesn't exist (contact plugin developer, exampledev, if this is not your first startup with this plugin)");
       }
    }
    
   @SuppressWarnings("resource")
@Override
    public void onDisable(){
       File dataFolder =this.getDataFolder();
       if(!dataFolder.exists()){
           // The folder must exist before FileOutputStream can create the save file inside it.
           dataFolder.mkdir();
       }
       File saveTo = new File(dataFolder, "DO_NOT_CHANGE.ser");
       if(!saveTo.exists()){
           try {
               saveTo.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
       }
       try{
           // Opening the stream truncates the file, so the whole list is rewritten on each save.
           FileOutputStream fs = new FileOutputStream(saveTo);
           ObjectOutputStream os = new ObjectOutputStream(fs);
           os.writeObject(villagers);
           os.flush();
           os.close();
       }catch(FileNotFoundException e){
           this.getServer().getLogger().severe("Error4: File doesn't exists. Contact plugin developer, exampledev, if this error has occured");
       }catch(SecurityException e){
           this.getServer().getLogger().severe("Error5: Cannot save file. Possible firewall or other security measure in place");
       }catch(IOException e){
           this.getServer().getLogger().severe("Error4: File doesn't exists. Contact plugin developer, exampledev, if this error has occured");
       }
    }
    
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[]args){
        Location center = null;
        Villager v = null;
        if(cmd.getName().equalsIgnoreCase("damagetest")){
            if(sender instanceof Player){
                Player p = (Player) sender;
                center = p.getLocation();
                build(center, Material.BEDROCK);
                // The player's own block is air after build, so the villager stands in the hollow
                // centre column.
                v = (Villager) center.getWorld().spawnEntity(center, EntityType.VILLAGER);
                // A huge maximum health keeps the villager from dying, so each hit can be
                // reported.
                v.setMaxHealth(Double.MAX_VALUE);
                villagers.add(v.getUniqueId().toString());
                return true;
            }else{
                sender.sendMessage("Only players may run this command.");
            }
        }
        // Non-player senders also reach this return after their message, as does any other command
        // name.
        return false;
    }
    
    // Fills a 3x3x3 area around the location: outer ring of the bottom and top layers gets the material, the rest becomes air
    private void build(Location l, Material m){
        for(int y=0; y<=2; y++){
            for(int x=0; x<=2; x++){
                for(int z=0; z<=2; z++){
                    // Ring cells on layers 0 and 2 get the material, and all other cells become
                    // air. For a player at block (10,64,10), bedrock is placed at y 64 and 66 over
                    // x 9..11 and z 9..11, except (10,y,10). All of layer 65 becomes air.
                    if((x == 0 || x == 2 || z == 0 || z == 2) && y != 1){
                        new Location(l.getWorld(), l.getBlockX() + (x-1), l.getBlockY()+ y, l.getBlockZ() + (z-1)).getBlock().setType(m); 
                    }else{
                    new Location(l.getWorld(), l.getBlockX() + (x-1), l.getBlockY()+ y, l.getBlockZ() + (z-1)).getBlock().setType(Material.AIR);
                    }
                }
            }
        }
    }
    
    @EventHandler
    public void damager(EntityDamageByEntityEvent event){
        Entity damager = event.getDamager();
        Entity damagee = event.getEntity();
        if(damagee instanceof Villager && villagers.contains(damagee.getUniqueId().toString())){
            Villager v = (Villager) damagee;
            if(damager instanceof Player){
                Player p = (Player) damager;
                if(p.hasPermission("TestYourDamage.Admin") && p.getItemInHand().getType().equals(Material.WOOD_PICKAXE)){
                    villagers.remove(v.getUniqueId().toString());
                    // Both branches of build set AIR here, so all 27 cells around the villager's
                    // current block are cleared.
                    this.build(v.getLocation(), Material.AIR); 
                    v.remove();
                    // Cancelled so that the removing hit deals no damage.
                    event.setCancelled(true);
                }else{
                p.sendMessage(ChatColor.RED + "Delt " + String.valueOf(event.getDamage()) +" damage.");
                // Restores health to the maximum, so repeated hits keep being reported.
                v.setHealth(Double.MAX_VALUE);
                }
            }else if(damager instanceof Projectile){
                Projectile pj = (Projectile) damager;
                // Only shooters that are players get a report; hits from other projectiles pass
                // without a message or health reset.
                LivingEntity le = pj.getShooter();
                if(le instanceof Player){ 
                Player p = (Player) le;
                p.sendMessage(ChatColor.RED + "Delt " + String.valueOf(event.getDamage()) +" damage.");
                v.setHealth(Double.MAX_VALUE);
                }
            }
        }
    }
}
