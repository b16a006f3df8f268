/*
 * Reacts to combat. When a player hits any entity, it may play a step-sound effect as blood and
 * adds level-based bonus damage. When a player kills an entity, it grants one experience point,
 * optionally only for player victims. The Blood and KillOnlyPlayer flags come from the main
 * config, and level data comes from the shared player config.
 */
package br.crazy.pvplevel;

import org.bukkit.Effect;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class Event implements Listener {
	// Block id whose step sound is played as the blood effect for the given entity type
	private int getBloodType(EntityType type) {
	    // Types not listed fall back to the same id used for SKELETON.
	    switch(type) {
	    case WITCH: {
	        return 49;
	    }
	    case SPIDER: {
	        return 42;
	    }
	    case SMALL_FIREBALL: {
	        return 41;
	      }
	    case SKELETON:
	    case ENDER_CRYSTAL:
	    case WITHER_SKULL:
	    case MINECART:
	    case MINECART_CHEST:
	    case COMPLEX_PART: {
	      return 152;
	    }
	    case PRIMED_TNT:
	    case MINECART_MOB_SPAWNER:
	    case ENDER_DRAGON:
	    case IRON_GOLEM:
	    {
	      return 155;
	    }
	    case CHICKEN: {
	        return 99;
	      }
	    case ENDER_PEARL: {
	        return 133;

	      }
	    default: {
	      return 152;
	    }
	}
	}
	@EventHandler
	public void onDamage(EntityDamageByEntityEvent event) {
		if(event.getDamager() instanceof Player) {
			if(PvPLevel.cConfig.getBoolean("Blood")==true) {
				// The effect is played before the Level lookup, so it also shows for players who
				// never upgraded.
				event.getEntity().getWorld().playEffect(event.getEntity().getLocation(), Effect.STEP_SOUND, this.getBloodType(event.getEntity().getType()));
			}
			Player p = (Player) event.getDamager();
			if(PvPLevel.cPlayers.get(p.getName()+".Level")!=null) {
				// The bonus is added to the base damage. For example, base 6 with a bonus of 3
				// gives 9. Players without a Level entry deal unchanged damage.
				int dano = event.getDamage();
				dano += Function.getDano(p.getName());
				event.setDamage(dano);
			}
		}
	}
	@EventHandler
	public void onDeath(EntityDeathEvent event) {
		// getKiller is null when no player caused the death, and instanceof then fails, so no
		// experience is given.
		if(event.getEntity().getKiller() instanceof Player) {
			Player p = event.getEntity().getKiller();
			// When KillOnlyPlayer is true, only player deaths count; otherwise any killed entity
			// gives experience to its player killer.
			if(PvPLevel.cConfig.getBoolean("KillOnlyPlayer")==true) {
				if(event.getEntity() instanceof Player) {
					Function.addExp(p);
				}
			}
			else {
				Function.addExp(p);
			}
		}
	}
}
