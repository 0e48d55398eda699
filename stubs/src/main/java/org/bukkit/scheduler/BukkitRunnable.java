// Stand-in of the Bukkit API for this plug-in: a task that may repeat until it cancels itself.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    private BukkitScheduler scheduler;

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        scheduler = plugin.getServer().getScheduler();
        scheduler.schedule(this, delay, period);
    }

    public void cancel() {
        scheduler.cancel(this);
    }
}
