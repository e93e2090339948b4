// Stand-in for Bukkit's base class of a plugin; the server sets its data folder.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;

public class JavaPlugin {
	public File dataFolder;

	public Server getServer() {
		return Bukkit.getServer();
	}
	public File getDataFolder() {
		return dataFolder;
	}
	public void onEnable() {
	}
}
