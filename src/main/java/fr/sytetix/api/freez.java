/*
 * Stops a named online player from walking for args[2] seconds by setting their walk speed to
 * zero. A delayed task then sets it back to 0.2.
 */
package fr.sytetix.api;

import fr.sytetix.Punisher.amain;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class freez {

    List<Player> onlinePlayers = new ArrayList<Player>();

    public void ffreez(Player punisher, String[] args){
        amain plugin = amain.getPlugin(amain.class);

        // Parsed before the search, so a non-numeric duration throws before any player is changed.
        int max = Integer.parseInt(args[2]);

        onlinePlayers.clear();
        onlinePlayers.addAll(plugin.getServer().getOnlinePlayers());

        for (int i = 0; i < onlinePlayers.size(); i++) {
            if (args[1].equalsIgnoreCase(onlinePlayers.get(i).getName())) {
                Player p = onlinePlayers.get(i);
                p.setWalkSpeed(0);
                p.sendTitle("tu a était puni par " + punisher.getName(), "Cause : " + args[3]);
                punisher.sendMessage(ChatColor.YELLOW + "tu a freez " + ChatColor.BLUE + p.getName());

                // Seconds become ticks at 20 per second, so 5 seconds waits 100 ticks before the
                // speed is restored.
                plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new BukkitRunnable() {

                    @Override
                    public void run() {
                        p.setWalkSpeed(0.2f);

                    }
                }, max * 20L);

            }

        }

    }

}
