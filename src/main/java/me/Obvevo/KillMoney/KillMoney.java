/*
 * Plugin entry point that starts the kill reward feature. On enable it creates the shared Api used
 * by the death listener and disables itself if Vault or Essentials is absent. Otherwise it
 * registers the listener and writes a default config.yml if none exists.
 */
package me.Obvevo.KillMoney;

import java.io.File;
import java.io.IOException;

import me.Obvevo.KillMoney.listeners.listener;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class KillMoney extends JavaPlugin implements Listener{
	
	public static Api instance;
    public void onEnable() {
    	instance = new Api();
	    getServer().getConsoleSender().sendMessage(Api.C(new String("&eEnabling plugin...")));
	    if(getServer().getPluginManager().getPlugin(new String("Vault")) == null){
	    	getServer().getConsoleSender().sendMessage(Api.C(new String("&cVault not found, disabling plugin...")));
	    	// Returning right after disablePlugin skips listener registration, so no rewards are
	    	// paid without these plugins.
	    	getServer().getPluginManager().disablePlugin(this);
	    	return;
	    }
	    if(getServer().getPluginManager().getPlugin(new String("Essentials")) == null){
	    	getServer().getConsoleSender().sendMessage(Api.C(new String("&cEssentials not found, disabling plugin...")));
	    	getServer().getPluginManager().disablePlugin(this);
	    	return;
	    }
	    getServer().getPluginManager().registerEvents(new listener(), this);
	    getServer().getConsoleSender().sendMessage(Api.C(new String("&aEnabled plugin!")));
	    getServer().getConsoleSender().sendMessage(Api.C(new String("&dMade by Exampledev.")));       
	    configs();
    }
    public void configs() {
    	if(!getDataFolder().exists()) {
			getDataFolder().mkdirs();
		}
		File config = new File(getDataFolder(), "config.yml");
		// Defaults are written only when the file is missing, so an edited config.yml is never
		// overwritten; Variables is not read by Api and just lists the placeholders for whoever
		// edits the file.
		if(!config.exists()) {
			try {
				config.createNewFile();
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(config);
				cfg.set("Min-coins", 3);
				cfg.set("Max-coins", 20);
				cfg.set("Variables", "#money#, #victim#, #booster#");
				cfg.set("MessageOnKillWithBoost", "&8(&a!&8)&7 You've got &a&n$#money#&7 by killing #victim# &8(Boosted by: &a&nx#booster#&8)");
				cfg.set("MessageOnKillWithoutBoost", "&8(&a!&8)&7 You've got &a&n$#money#&7 by killing #victim#");
				cfg.save(config);
			}catch(IOException x) {
				x.printStackTrace();
			}
		}
    }
    
    public static KillMoney pl() {
		// Looks the plugin up by the name "KillBoosters"; Api uses it to locate the data folder
		// holding config.yml.
		return (KillMoney) Bukkit.getServer().getPluginManager().getPlugin("KillBoosters");
	}
}
