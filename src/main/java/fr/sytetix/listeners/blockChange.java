/*
 * Does the same for block placement. A placement by plava.ppunish turns the placed block to lava
 * and clears it to air 200 ticks later. A placement by zombie.ppunish is cancelled, the spot is
 * cleared, and an adult zombie spawns there targeting the placer. That zombie is despawned after
 * the same delay.
 */
package fr.sytetix.listeners;

import fr.sytetix.Punisher.amain;
import fr.sytetix.api.plava;
import fr.sytetix.api.zombie;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class blockChange implements Listener {
	
	List<Block> lava = new ArrayList<>();
	List<Zombie> sZombie = new ArrayList<>();
	
	@EventHandler
	public void onBlockChange(BlockPlaceEvent event) {
		amain main = amain.getPlugin(amain.class);
		Block b = event.getBlock();
		Player p = event.getPlayer();
		World w = p.getWorld();
		// si il a la lave en place block
		if (p == plava.ppunish) {
			lava.add(b);
			b.setType(Material.LAVA);
			// After 200 ticks the spot becomes air, so the placed block does not come back.
			main.getServer().getScheduler().scheduleSyncDelayedTask(main, new BukkitRunnable() {
				  	  
				  @Override
				  public void run() {
					  b.setType(Material.AIR);
				  }
			  }, (10 * 20));
		}
		// si il a le zombie en place block
		if (p == zombie.ppunish) {
			// Cancelling undoes the placement, and setting the block to air leaves the spot empty
			// for the spawn.
			event.setCancelled(true);
			// Each zombie stays listed until its own delayed task removes it.
			b.setType(Material.AIR);
			Zombie spawnedZombie = (Zombie) w.spawnEntity(b.getLocation(), EntityType.ZOMBIE);
			spawnedZombie.setTarget(p);
			// Forces an adult, since a spawned zombie may otherwise come out as a baby.
			spawnedZombie.setBaby(false);
			sZombie.add(spawnedZombie);
			// Each task keeps its own zombie reference, so overlapping placements each despawn
			// only their own.
			main.getServer().getScheduler().scheduleSyncDelayedTask(main, new BukkitRunnable() {
				  	  
				  @Override
				  public void run() {
					  spawnedZombie.remove();
					  sZombie.remove(spawnedZombie);
				  }
			  }, (10 * 20));
		}
	}
}
