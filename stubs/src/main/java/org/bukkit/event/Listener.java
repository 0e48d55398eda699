// Stand-in of the Bukkit API for this plug-in: a class whose @EventHandler methods get events.
package org.bukkit.event;

public interface Listener {
}
