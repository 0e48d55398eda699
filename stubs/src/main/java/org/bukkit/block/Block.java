// Stand-in of the Bukkit API for this plug-in: one position of a world.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public record Block(World world, int x, int y, int z) {

    public Material getType() {
        return world.getType(this);
    }

    public void setType(Material type) {
        world.setType(this, type);
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }
}
