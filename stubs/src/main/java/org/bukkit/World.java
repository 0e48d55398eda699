// Stand-in of the Bukkit API for this plug-in: a world of blocks, AIR where none was set, and of
// the entities spawned in it until they are removed. Each change is printed on a line.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;

public class World {

    private final Map<Block, Material> types = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public Material getType(Block block) {
        return types.getOrDefault(block, Material.AIR);
    }

    public void setType(Block block, Material type) {
        types.put(block, type);
        System.out.println("block " + block.x() + " " + block.y() + " " + block.z() + " " + type);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = switch (type) {
            case WOLF -> new Wolf(location);
            case ZOMBIE -> new Zombie(location);
            default -> throw new IllegalArgumentException("cannot spawn " + type);
        };
        entities.add(entity);
        System.out.println(entity + " spawned at " + location);
        return entity;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
