// Stand-in of the Bukkit API for this plug-in: whoever types a command and reads the replies.
package org.bukkit.command;

public interface CommandSender {

    void sendMessage(String message);
}
