/*
 * Punishes players when they break blocks. If the breaker is the player held in plava.ppunish, the
 * broken block turns to lava. If the breaker is the one in zombie.ppunish, the block is cleared
 * and a zombie spawns there to chase them. Each effect is undone by a sync task 200 ticks later.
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
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class blockBreak implements Listener {
	
	List<Block> lava = new ArrayList<>();
	List<Zombie> sZombie = new ArrayList<>();
	
	@EventHandler
	public void onBreak(BlockBreakEvent event) {
		// Gets the running plugin instance, which owns the scheduled tasks below.
		amain main = amain.getPlugin(amain.class);
		//si on a la lave en block break
		Block b = event.getBlock();
		Player p = event.getPlayer();
		World w = p.getWorld();
		// Players are compared by reference, and the two checks are independent. A player who
		// matches both gets lava first, which the zombie branch then overwrites with air.
		if (p == plava.ppunish) {
			// Cancelling stops the break from removing the block, so the setType below decides
			// what the player sees.
			event.setCancelled(true);
			lava.add(b);
			b.setType(Material.LAVA);
			// The delay is 10 * 20 = 200 ticks, about ten seconds at the normal 20 ticks per
			// second. The task then turns the lava back to air.
			main.getServer().getScheduler().scheduleSyncDelayedTask(main, new BukkitRunnable() {
				  	  
				  @Override
				  public void run() {
					  b.setType(Material.AIR);
				  }
			  }, (10 * 20));
		}
		//si on a un zombie par block break
		if (p == zombie.ppunish) {
			event.setCancelled(true);
			// Each zombie stays listed until its own delayed task removes it.
			b.setType(Material.AIR);
			// The zombie spawns at the broken block's location and targets the breaker.
			Zombie spawnedZombie = (Zombie) w.spawnEntity(b.getLocation(), EntityType.ZOMBIE);
			spawnedZombie.setTarget(p);
			sZombie.add(spawnedZombie);
			// Each task captures its own zombie, so overlapping breaks each despawn only theirs.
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
