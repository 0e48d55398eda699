// Stand-in of the Bukkit API for this plug-in: a spawned creature that may target another entity.
package org.bukkit.entity;

import org.bukkit.Location;

public class Creature extends Entity {

    private static int spawned;
    private Entity target;

    protected Creature(EntityType type, Location location) {
        super(type, type.name().toLowerCase() + "#" + ++spawned, location);
    }

    public Entity getTarget() {
        return target;
    }

    public void setTarget(Entity target) {
        this.target = target;
        System.out.println(this + " target " + target);
    }
}
