// Stand-in of the Bukkit API for this plug-in: a player who joined the stand-in server. What the
// player receives is kept in order and printed on a line, as is each change to the player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

public class Player extends Entity implements CommandSender {

    private final List<String> received = new ArrayList<>();
    private final Map<String, Boolean> permissions = new HashMap<>();
    private final List<PotionEffect> effects = new ArrayList<>();
    private float walkSpeed = 0.2f;
    private boolean op;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, name, location);
    }

    public String getName() {
        return toString();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location;
        System.out.println(this + " teleported to " + location);
        return true;
    }

    /** The messages and titles the player received, in order; a title reads "title: T / S". */
    public List<String> getReceived() {
        return received;
    }

    @Override
    public void sendMessage(String message) {
        received.add(message);
        System.out.println(this + " gets message: " + message);
    }

    public void sendTitle(String title, String subtitle) {
        received.add("title: " + title + " / " + subtitle);
        System.out.println(this + " gets title: " + title + " / " + subtitle);
    }

    public float getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(float walkSpeed) {
        this.walkSpeed = walkSpeed;
        System.out.println(this + " walk speed " + walkSpeed);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects;
    }

    public boolean addPotionEffect(PotionEffect effect) {
        System.out.println(this + " gets " + effect);
        return effects.add(effect);
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** A permission that is not set is held by ops alone. */
    public boolean hasPermission(String name) {
        return permissions.getOrDefault(name, op);
    }

    public void setPermission(String name, boolean value) {
        permissions.put(name, value);
    }
}
