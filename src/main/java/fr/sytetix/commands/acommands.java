/*
 * Handles the punisher command for players. It checks permission, picks a subcommand from the
 * first argument and checks for an exact argument count. It then hands the whole args array to one
 * of seven handlers. Each handler is created once per executor, so state kept in their fields,
 * such as the wolf list, lives across commands. Non-player senders get no reply.
 */
package fr.sytetix.commands;

import fr.sytetix.api.anvil;
import fr.sytetix.api.cell;
import fr.sytetix.api.fall;
import fr.sytetix.api.freez;
import fr.sytetix.api.plava;
import fr.sytetix.api.wolf;
import fr.sytetix.api.zombie;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class acommands implements CommandExecutor{

    /**
     * These handler instances are reused for every command, and each clears its snapshot of online
     * players at the start of every call.
     */
    plava lava = new plava();
    freez freeze = new freez();
    anvil anvil = new anvil();
    wolf wolf = new wolf();
    fall fall = new fall();
    cell cell = new cell();
    zombie zombie = new zombie();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player){
            Player player = (Player)sender;
            // Only ops and players who have punisher.perm may run any subcommand.
            if (player.isOp() || player.hasPermission("punisher.perm")) {
                if(args.length == 0){
                    player.sendMessage(ChatColor.RED + "/punisher" + ChatColor.WHITE + "<lava, zombie, freez, anvil, wolf, fall, cell>");
                }else {
                    // Subcommand names match case-insensitively. The checks are separate ifs, but
                    // since the names differ, at most one runs. An unknown subcommand matches none
                    // of them and gets no reply.
                    if(args[0].equalsIgnoreCase("lava")) {
                        // Exactly four arguments are needed: subcommand, target name, a number and
                        // a one-word reason. A longer reason splits into extra arguments and fails
                        // this count.
                        if(args.length != 4) {
                                player.sendMessage("/punisher lava <name> <time_sec> <message>");
                        }else {
                            lava.fplava(player, args);
                        }
                    }
                    if(args[0].equalsIgnoreCase("zombie")) {
                        if(args.length != 4) {
                            player.sendMessage("/punisher zombie <name> <time_sec> <message>");
                        }else {
                            zombie.fzombie(player, args);
                        }
                    }
                    if(args[0].equalsIgnoreCase("freez")) {
                        if(args.length != 4) {
                            player.sendMessage("/punisher freez <name> <time_sec> <message>");
                        }else {
                            freeze.ffreez(player, args);
                        }
                    }
                    if(args[0].equalsIgnoreCase("anvil")) {
                        if(args.length != 4) {
                            player.sendMessage("/punisher anvil <name> <time_sec> <message>");
                        }else {
                            anvil.fenvil(player, args);
                        }
                    }
                    // For wolf, the number is how many wolves to spawn, not a time.
                    if(args[0].equalsIgnoreCase("wolf")) {
                        if(args.length != 4) {
                            player.sendMessage("/punisher wolf <name> <max_spawn> <message>");
                        }else {
                            wolf.fwolf(player, args);
                        }
                    }
                    // fall takes no number, so its reason sits at args[2] and the count is three.
                    if(args[0].equalsIgnoreCase("fall")) {
                        if(args.length != 3) {
                            player.sendMessage("/punisher fall <name> <message>");
                        }else {
                            fall.ffall(player, args);
                        }
                    }
                    // cell's number counts minutes rather than seconds.
                    if(args[0].equalsIgnoreCase("cell")) {
                        if(args.length != 4) {
                            player.sendMessage("/punisher cell <name> <time_in_minute> <message>");
                        }else {
                            cell.fcell(player, args);
                        }
                    }
                }
            } else {
                player.sendMessage(ChatColor.YELLOW + "[server] " + ChatColor.RED + "no permission");
            }
        }

        // The executor sends its own usage lines, so Bukkit never sends the one declared for the
        // command.
        return true;
    }
}
