// Stand-in of the Bukkit API for this plug-in: something with a type and a place in a world.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {

    private final EntityType type;
    private final String name;
    protected Location location;

    protected Entity(EntityType type, String name, Location location) {
        this.type = type;
        this.name = name;
        this.location = location;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location;
    }

    public void remove() {
        if (location.getWorld().getEntities().remove(this)) {
            System.out.println(this + " removed");
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
