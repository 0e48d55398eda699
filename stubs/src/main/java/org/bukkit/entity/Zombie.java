// Stand-in of the Bukkit API for this plug-in: a zombie, adult unless made a baby.
package org.bukkit.entity;

import org.bukkit.Location;

public class Zombie extends Creature {

    private boolean baby;

    public Zombie(Location location) {
        super(EntityType.ZOMBIE, location);
    }

    public boolean isBaby() {
        return baby;
    }

    public void setBaby(boolean baby) {
        this.baby = baby;
        System.out.println(this + " baby " + baby);
    }
}
