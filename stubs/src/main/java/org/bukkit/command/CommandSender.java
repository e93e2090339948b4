// Stand-in for Bukkit's console that takes messages.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
