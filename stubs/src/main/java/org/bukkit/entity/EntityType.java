// Stand-in of the Bukkit API for this plug-in: the kinds of entity it meets.
package org.bukkit.entity;

public enum EntityType {
    PLAYER, WOLF, ZOMBIE
}
