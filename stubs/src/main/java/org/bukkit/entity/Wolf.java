// Stand-in of the Bukkit API for this plug-in: a wolf, angry or not.
package org.bukkit.entity;

import org.bukkit.Location;

public class Wolf extends Creature {

    private boolean angry;

    public Wolf(Location location) {
        super(EntityType.WOLF, location);
    }

    public boolean isAngry() {
        return angry;
    }

    public void setAngry(boolean angry) {
        this.angry = angry;
        System.out.println(this + " angry " + angry);
    }
}
