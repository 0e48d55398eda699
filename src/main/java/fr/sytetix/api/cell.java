/*
 * Boxes a named online player in a bedrock shell for a number of minutes, then puts every replaced
 * block back. The shell's blocks and their former materials go into two lists kept in step by
 * index. One delayed task later walks both lists to restore the blocks. The same minute count sets
 * how long night vision lasts.
 */
package fr.sytetix.api;

import fr.sytetix.Punisher.amain;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class cell {

    List<Player> onlinePlayers = new ArrayList<Player>();

    /**
     * The loops span size+1 = 9 blocks on x and z, centred on the player by offsetting their
     * position by size/2 = 4 (integer division).
     */
    int size = 8;

    public void fcell(Player punisher, String[] args){
        amain plugin = amain.getPlugin(amain.class);

        onlinePlayers.clear();
        onlinePlayers.addAll(plugin.getServer().getOnlinePlayers());
        // Kept per call, so each cell's timer puts back its own blocks.
        List<Block> blocks = new ArrayList<Block>();
        List<Material> materials = new ArrayList<Material>();

        for (int i = 0; i < onlinePlayers.size(); i++) {
            if (args[1].equalsIgnoreCase(onlinePlayers.get(i).getName())) {
                Player p = onlinePlayers.get(i);
                p.sendTitle("tu a était puni par " + punisher.getName(), "Cause : " + args[3]);
                punisher.sendMessage(ChatColor.YELLOW + "tu a puni " + ChatColor.BLUE + p.getName());


                double locx = p.getLocation().getX() - size/2;
                double locy = p.getLocation().getY() - 1;
                double locz = p.getLocation().getZ() - size/2;
                World w = p.getWorld();

                // args[2] minutes become ticks, so 2 minutes is 2*20*60 = 2400 ticks, the same
                // delay the restore task uses.
                PotionEffect effect = new PotionEffect(PotionEffectType.NIGHT_VISION, Integer.parseInt(args[2])*20*60, 100);
                p.addPotionEffect(effect);


                // collect the shell of the box around the player, remembering the original materials
                for (double x = locx; x < size+1 + locx; x++) {
                    // There are five layers, starting one block below the feet. Only points on a
                    // face are kept, so 9*5*9 = 405 positions give 405 - 7*3*7 = 258 shell blocks.
                    for (double y = locy; y < 5 + locy; y++) {
                        for (double z = locz; z < size+1 + locz; z++) {
                            if(x == locx || y == locy || z == locz
                                    || x == locx + size || y == locy + 4 || z == locz + size) {
                                blocks.add(new Location(w, x, y, z).getBlock());
                                materials.add(new Location(w, x, y, z).getBlock().getType());
                            }
                        }
                    }
                }

                for(Block block : blocks){
                    block.setType(Material.BEDROCK);
                }

                plugin.getServer().getScheduler().scheduleSyncDelayedTask(plugin, new BukkitRunnable() {

                    @Override
                    public void run() {
                        for(int j = 0; j < blocks.size(); j++){
                            blocks.get(j).setType(materials.get(j));
                        }

                    }
                }, Integer.parseInt(args[2])*20*60);

            }

        }
    }




}
