// Stand-in for a Bukkit server: loads plugins as a server does and turns typed lines into deaths.
package org.bukkit;

import com.earth2me.essentials.api.Economy;

import java.io.File;
import java.math.BigDecimal;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.permissions.PermissionAttachmentInfo;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File pluginsFolder;
	private final PluginManager pluginManager = new PluginManager();

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
		Bukkit.server = this;
	}
	public CommandSender getConsoleSender() {
		return System.out::println;
	}
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	// A bare word stands for another plugin of that name; else a jar or folder that holds plugin.yml.
	public void load(String plugin) throws Exception {
		if(plugin.matches("\\w+")) {
			pluginManager.plugins.put(plugin, new JavaPlugin());
			return;
		}
		URLClassLoader loader = new URLClassLoader(new URL[] {new File(plugin).toURI().toURL()}, getClass().getClassLoader());
		Map<String, String> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin main = (JavaPlugin) loader.loadClass(yml.get("main")).getDeclaredConstructor().newInstance();
		main.dataFolder = new File(pluginsFolder, yml.get("name"));
		pluginManager.plugins.put(yml.get("name"), main);
		main.onEnable();
	}
	// KILLER "-" is a death with no player killer; a permission with a leading "-" is granted as false.
	public void kill(String killer, String victim, String... permissions) throws Exception {
		Player dead = join(victim);
		dead.killer = killer.equals("-") ? null : join(killer);
		if(dead.killer != null) {
			for(String permission : permissions) {
				dead.killer.permissions.add(new PermissionAttachmentInfo(permission.replaceFirst("^-", ""), !permission.startsWith("-")));
			}
		}
		pluginManager.callEvent(new PlayerDeathEvent(dead));
	}
	// A joining player gets an Essentials account at 0.
	private Player join(String name) {
		Economy.accounts.putIfAbsent(name, BigDecimal.ZERO);
		return new Player(name);
	}
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		for(String plugin : args) {
			server.load(plugin);
		}
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String[] words = in.nextLine().trim().split("\\s+");
			try {
				if(words[0].equals("kill") && words.length > 2) {
					server.kill(words[1], words[2], Arrays.copyOfRange(words, 3, words.length));
				}else if(words[0].equals("balance") && words.length > 1) {
					server.join(words[1]);
					if(words.length > 2) {
						Economy.setMoney(words[1], new BigDecimal(words[2]));
					}
					System.out.println(words[1] + " has " + Economy.getMoneyExact(words[1]));
				}else {
					System.out.println("Usage: kill KILLER VICTIM [PERMISSION...] | balance NAME [AMOUNT]");
				}
			}catch(Exception x) {
				x.printStackTrace();
			}
		}
	}
}
