// Stand-in of the Bukkit API for this plug-in: runs tasks on a tick clock that only the host
// advances, 20 ticks a second. A task delayed d ticks runs once the clock has moved d ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<Task> tasks = new ArrayList<>();
    private long clock;

    public void scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        schedule(task, delay, 0);
    }

    /** Runs the task after delay ticks, then every period ticks until cancelled when period > 0. */
    public void schedule(Runnable run, long delay, long period) {
        tasks.add(new Task(run, clock + delay, period));
        runDue();
    }

    public void cancel(Runnable run) {
        tasks.removeIf(task -> task.run == run);
    }

    public void advance(long ticks) {
        for (long i = 0; i < ticks; i++) {
            clock++;
            runDue();
        }
    }

    private void runDue() {
        for (Task task : new ArrayList<>(tasks)) {
            if (task.due <= clock && tasks.contains(task)) {
                if (task.period > 0) {
                    task.due += task.period;
                } else {
                    tasks.remove(task);
                }
                task.run.run();
            }
        }
    }

    private static class Task {

        private final Runnable run;
        private final long period;
        private long due;

        Task(Runnable run, long due, long period) {
            this.run = run;
            this.due = due;
            this.period = period;
        }
    }
}
