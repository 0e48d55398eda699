/*
 * On enable, binds the punisher command to a single acommands executor that lasts as long as the
 * plugin, and registers the two block listeners against this plugin.
 */
package fr.sytetix.Punisher;

import fr.sytetix.commands.acommands;
import fr.sytetix.listeners.blockBreak;
import fr.sytetix.listeners.blockChange;

import org.bukkit.plugin.java.JavaPlugin;

public class amain extends JavaPlugin{

    @Override
    public void onEnable() {
        //COMMAND
        this.getCommand("punisher").setExecutor(new acommands());

        //EVENTS
        getServer().getPluginManager().registerEvents(new blockChange(), this);
        getServer().getPluginManager().registerEvents(new blockBreak(), this);
        super.onEnable();
    }

}
