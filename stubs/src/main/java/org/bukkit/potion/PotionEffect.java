// Stand-in of the Bukkit API for this plug-in: an effect, its duration in ticks and its amplifier.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
