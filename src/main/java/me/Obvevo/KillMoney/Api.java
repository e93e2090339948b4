/*
 * Pays a player a random coin reward for killing another player and tells them the amount. The
 * reward falls between the configured Min-coins and Max-coins. It is multiplied by a booster from
 * a numbered permission when one is granted. The reward is added to the killer's Essentials
 * balance by reading the balance and setting the sum. It is reported through a configured message
 * whose placeholders and '&' colour codes are filled in, and settings are re-read from config.yml
 * on every kill.
 */
package me.Obvevo.KillMoney;

import com.earth2me.essentials.api.Economy;
import com.earth2me.essentials.api.NoLoanPermittedException;
import com.earth2me.essentials.api.UserDoesNotExistException;

import java.io.File;
import java.math.BigDecimal;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class Api {
	// Returns the multiplier from the first granted "killboosters.booster.<n>" permission, or 0
	public static int permissionEndsWithInt(Player player) {
		  Integer defaults = 0;
		  for(PermissionAttachmentInfo permission : player.getEffectivePermissions()) {
		    if(permission.getPermission().matches("killboosters\\.booster\\.\\d+") && permission.getValue()) {
		      // The text after the prefix is digits, e.g. "killboosters.booster.3" gives 3.
		      return Integer.parseInt(permission.getPermission().replace("killboosters.booster.", ""));
		    }
		  }
		  return defaults;
	}
    /**
     * Turns '&' colour codes into the codes chat renders, e.g. "&a" becomes green.
     */
    public static String C(String text) {
        text = ChatColor.translateAlternateColorCodes('&', text);
        return text;
    }
    
    
    
    /**
     * p is the killer who is paid; v is the victim, used only for its name in the message.
     */
    public void GetNumber(Player p, Player v) {
    	Boolean check = false;
    	for(PermissionAttachmentInfo permission : p.getEffectivePermissions()) {
    		if(permission.getPermission().matches("killboosters\\.booster\\.\\d+") && permission.getValue()) {
    			check = true;
    		}
    	}
    	// check is true when any granted permission matches the same booster pattern
    	// permissionEndsWithInt tests, so the boosted branch takes its multiplier from a matching
    	// permission rather than the default 0.
    	if(check) {
    		File config = new File(KillMoney.pl().getDataFolder(), "config.yml");
    		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		    
    		String message = cfg.getString("MessageOnKillWithBoost");
		    Random random = new Random();
			// Draws a whole number in [Min-coins, Max-coins] inclusive: with 3 and 20, nextInt(18)
			// yields 0 to 17, plus 3 gives 3 to 20; a Max below Min makes the bound zero or
			// negative and nextInt throws.
			Integer money = random.nextInt(cfg.getInt("Max-coins") - cfg.getInt("Min-coins") + 1) + cfg.getInt("Min-coins");
			Integer booster = permissionEndsWithInt(p);
			// With a roll of 5 and booster 3 the payout is 15.
			money = money*booster;
			message = message.replaceAll("#victim#", v.getName());
			message = message.replaceAll("#money#", money.toString());
			message = message.replaceAll("#booster#", booster.toString());
			
			BigDecimal LastMoney = null;
    			try {
					// The current balance is read and the reward added here, then the whole sum is
					// written back by setMoney below.
					LastMoney = Economy.getMoneyExact(p.getName()).add(BigDecimal.valueOf(money));
				} catch (UserDoesNotExistException x) {
					x.printStackTrace();
				}
    			try {
					Economy.setMoney(p.getName(), LastMoney);
				} catch (UserDoesNotExistException x) {
					x.printStackTrace();
				} catch (NoLoanPermittedException x) {
					x.printStackTrace();
				}
			
			
			p.sendMessage(Api.C(message));
    	}else {
    		File config = new File(KillMoney.pl().getDataFolder(), "config.yml");
    		FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
		    
    		String message = cfg.getString("MessageOnKillWithoutBoost");
		    Random random = new Random();
		    
			Integer money = random.nextInt(cfg.getInt("Max-coins") - cfg.getInt("Min-coins") + 1) + cfg.getInt("Min-coins");
			Bukkit.broadcastMessage("NMONEY: " + money);
			message = message.replaceAll("#victim#", v.getName());
			message = message.replaceAll("#money#", money.toString());
			
			BigDecimal LastMoney = null;
				try {
					LastMoney = Economy.getMoneyExact(p.getName()).add(BigDecimal.valueOf(money));
				} catch (UserDoesNotExistException x) {
					x.printStackTrace();
				}
			try {
				Economy.setMoney(p.getName(), LastMoney);
			} catch (UserDoesNotExistException x) {
				x.printStackTrace();
			} catch (NoLoanPermittedException x) {
				x.printStackTrace();
			}
			
			p.sendMessage(Api.C(message));
    	}
    }
}
