// Stand-in for the Bukkit server API: un jugador muere; los drops ya están hechos de su inventario.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent {

	private final Player player;
	private final List<ItemStack> drops;

	public PlayerDeathEvent(Player player, List<ItemStack> drops) {
		this.player = player;
		this.drops = drops;
	}

	public Player getEntity() {
		return player;
	}

	public List<ItemStack> getDrops() {
		return drops;
	}
}
