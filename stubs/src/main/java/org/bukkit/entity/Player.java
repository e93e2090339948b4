// Stand-in for a Bukkit player: a name, permissions, the last killer, and messages printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.permissions.PermissionAttachmentInfo;

public class Player {
	private final String name;
	public final Set<PermissionAttachmentInfo> permissions = new HashSet<>();
	public Player killer;

	public Player(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public Set<PermissionAttachmentInfo> getEffectivePermissions() {
		return permissions;
	}
	public Player getKiller() {
		return killer;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
