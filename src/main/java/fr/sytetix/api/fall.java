/*
 * Teleports a named online player straight up to height 500 at the same x and z, so they fall from
 * there. With only three arguments, args[2] holds the reason shown in the target's title.
 */
package fr.sytetix.api;

import fr.sytetix.Punisher.amain;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class fall {

    List<Player> onlinePlayers = new ArrayList<Player>();

    public void ffall(Player punisher, String[] args){
        amain plugin = amain.getPlugin(amain.class);


        onlinePlayers.clear();
        onlinePlayers.addAll(plugin.getServer().getOnlinePlayers());

        for (int i = 0; i < onlinePlayers.size(); i++) {
            if (args[1].equalsIgnoreCase(onlinePlayers.get(i).getName())) {
                Player p = onlinePlayers.get(i);
                p.sendTitle("tu a était puni par " + punisher.getName(), "Cause : " + args[2]);
                punisher.sendMessage(ChatColor.YELLOW + "tu a puni " + ChatColor.BLUE + p.getName());

                //TELEPORT

                Location loc = new Location(p.getWorld(), p.getLocation().getX(), 500, p.getLocation().getZ());

                p.teleport(loc);


            }

        }
    }
}
