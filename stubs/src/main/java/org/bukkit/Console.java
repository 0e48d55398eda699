// Stand-in of a Bukkit server's console for this plug-in: loads it from plugin.yml, then reads
// lines from standard input (see README.md) until the input ends, printing each change.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs standard input line by line: join, op, perm and tick set up the server; a player name
 * followed by a slash command, break or place acts as that player; other non-blank lines run from
 * the console; each failing line prints its error.
 */
public class Console {

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(Console.class.getClassLoader());
        CommandSender console = message -> System.out.println("console gets message: " + message);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            Player player = server.getPlayerExact(words[0]);
            try {
                if (words[0].equals("join")) {
                    server.join(words[1]);
                } else if (words[0].equals("op")) {
                    server.getPlayerExact(words[1]).setOp(true);
                } else if (words[0].equals("perm")) {
                    server.getPlayerExact(words[1]).setPermission(words[2], words.length < 4 || Boolean.parseBoolean(words[3]));
                } else if (words[0].equals("tick")) {
                    server.getScheduler().advance(Long.parseLong(words[1]));
                } else if (player != null && words[1].startsWith("/")) {
                    server.dispatchCommand(player, line.substring(line.indexOf('/') + 1));
                } else if (player != null && (words[1].equals("break") || words[1].equals("place"))) {
                    Block block = new Block(player.getWorld(), Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
                    if (words[1].equals("break")) {
                        server.breakBlock(player, block);
                    } else {
                        server.placeBlock(player, block, Material.valueOf(words[5]));
                    }
                } else if (!line.isBlank()) {
                    server.dispatchCommand(console, line);
                }
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
        }
    }
}
