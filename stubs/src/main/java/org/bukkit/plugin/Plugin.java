// Stand-in of the Bukkit API for this plug-in: a plug-in the server runs.
package org.bukkit.plugin;

import org.bukkit.Server;

public interface Plugin {

    Server getServer();
}
