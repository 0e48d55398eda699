// Stand-in of the Bukkit API for this plug-in: the potion effect it gives.
package org.bukkit.potion;

public enum PotionEffectType {
    NIGHT_VISION
}
