// Stand-in of the Bukkit API for this plug-in: a command that senders may type.
package org.bukkit.command;

public abstract class Command {
}
