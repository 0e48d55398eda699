/*
 * Sets a pack of hostile wolves on a named online player for ten seconds. args[2] is the number of
 * wolves, each spawned at the player's position, made angry and aimed at them. Every wolf gets its
 * own delayed removal task. The wolves list is shared by all calls on this instance, so it holds
 * the wolves from every pack still alive.
 */
package fr.sytetix.api;

import fr.sytetix.Punisher.amain;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Wolf;
import org.bukkit.scheduler.BukkitRunnable;

public class wolf {
    List<Player> onlinePlayers = new ArrayList<Player>();
    List<Wolf> wolves = new ArrayList<Wolf>();
    public void fwolf(Player punisher, String[] args){
        amain plugin = amain.getPlugin(amain.class);

        onlinePlayers.clear();
        onlinePlayers.addAll(plugin.getServer().getOnlinePlayers());

        for (int i = 0; i < onlinePlayers.size(); i++) {
            if (args[1].equalsIgnoreCase(onlinePlayers.get(i).getName())) {
                Player p = onlinePlayers.get(i);
                World world = p.getLocation().getWorld();
                p.sendTitle("tu a était puni par " + punisher.getName(), "Cause : " + args[3]);
                punisher.sendMessage(ChatColor.YELLOW + "tu a puni " + ChatColor.BLUE + p.getName());

                // Parsed after the title and message are sent, so a non-numeric count throws once
                // the target has already been told. A count of 0 or less spawns nothing.
                int maxSpawn = Integer.parseInt(args[2]);

                for(int tot = 0; tot < maxSpawn; tot++){
                    // The cast relies on a WOLF spawn returning a Wolf entity.
                    Wolf spawnedWolf = (Wolf)world.spawnEntity(p.getLocation(),EntityType.WOLF);
                    wolves.add(spawnedWolf);
                    spawnedWolf.setAngry(true);
                    spawnedWolf.setTarget(p);

                    // Fixed at 10 * 20 = 200 ticks whatever args[2] says. One task is scheduled
                    // per wolf, and each removes its own wolf from the world and the list.
                    plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new BukkitRunnable() {

                        @Override
                        public void run() {
                            spawnedWolf.remove();
                            wolves.remove(spawnedWolf);

                        }
                    }, 10 * 20);
                }

            }

        }

    }
}
