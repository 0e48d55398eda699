/*
 * Holds a named online player in the static ppunish field for args[2] seconds, then resets it to
 * null from a delayed task. Apart from the title and confirmation, the player is not acted on
 * here. Because the field is public and static, it names a single player for the whole program.
 */
package fr.sytetix.api;

import fr.sytetix.Punisher.amain;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class zombie {

    List<Player> onlinePlayers = new ArrayList<Player>();
    public static Player ppunish;

    public void fzombie(Player punisher, String[] args){
        amain plugin = amain.getPlugin(amain.class);

        // Parsed before any player is touched, so a non-numeric value throws before the target is
        // stored.
        int max = Integer.parseInt(args[2]);

        onlinePlayers.clear();
        onlinePlayers.addAll(plugin.getServer().getOnlinePlayers());

        for (int i = 0; i < onlinePlayers.size(); i++) {
            if (args[1].equalsIgnoreCase(onlinePlayers.get(i).getName())) {
                Player p = onlinePlayers.get(i);
                p.sendTitle("tu a était puni par " + punisher.getName(), "Cause : " + args[3]);
                punisher.sendMessage(ChatColor.YELLOW + "tu a puni " + ChatColor.BLUE + p.getName());

                ppunish = p;

                // Runs on the main thread after max*20 ticks, so 3 seconds gives 60 ticks.
                plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new BukkitRunnable() {

                    @Override
                    public void run() {
                        ppunish = null;

                    }
                }, max*20);

            }

        }

    }
}
