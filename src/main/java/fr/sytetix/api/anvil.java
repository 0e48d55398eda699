/*
 * Drops anvils on a named online player from a repeating task. Index 1 of args is the target name,
 * index 2 the repeat count and index 3 the reason. The target gets a title naming the punisher,
 * and the punisher gets a confirmation.
 */
package fr.sytetix.api;

import fr.sytetix.Punisher.amain;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class anvil {

    List<Player> onlinePlayers = new ArrayList<Player>();

    public void fenvil(Player punisher, String[] args){
        amain plugin = amain.getPlugin(amain.class);

        onlinePlayers.clear();
        onlinePlayers.addAll(plugin.getServer().getOnlinePlayers());

        for (int i = 0; i < onlinePlayers.size(); i++) {
            if (args[1].equalsIgnoreCase(onlinePlayers.get(i).getName())) {
                Player p = onlinePlayers.get(i);
                p.sendTitle("tu a était puni par " + punisher.getName(), "Cause : " + args[3]);
                punisher.sendMessage(ChatColor.YELLOW + "tu a puni " + ChatColor.BLUE + p.getName());

                // drops one anvil above the player every second, args[2] times
                BukkitRunnable runnable = new BukkitRunnable() {
                    // Parsed when the task is built, which is after the title and message are
                    // sent. A non-numeric count throws here, and a count of 0 or less still places
                    // one anvil because the check follows the placement.
                    int max = Integer.parseInt(args[2]);

                    public void run() {
                        Block b = new Location(p.getWorld(), p.getLocation().getX(), p.getLocation().getY() + 5, p.getLocation().getZ()).getBlock();
                        b.setType(Material.ANVIL);
                        max--;
                        if (max <= 0) cancel();
                    }
                };
                runnable.runTaskTimer(plugin, 0L, 20L);




            }
        }

    }

}
