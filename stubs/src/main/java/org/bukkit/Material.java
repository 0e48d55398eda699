// Stand-in of the Bukkit API for this plug-in: the block types it and its tests use.
package org.bukkit;

public enum Material {
    AIR, LAVA, ANVIL, BEDROCK, STONE
}
