/*
 * Hands each player death caused by another player to the shared Api for payment.
 */
package me.Obvevo.KillMoney.listeners;

import me.Obvevo.KillMoney.KillMoney;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class listener implements Listener {
	@EventHandler
    public void OnDeath(PlayerDeathEvent e) {
        // getKiller returns null for deaths with no player killer, which fails the instanceof
        // test.
        if(e.getEntity() instanceof Player && e.getEntity().getKiller() instanceof Player) {
        	KillMoney.instance.GetNumber(e.getEntity().getKiller(), e.getEntity());
        }
    }
}
