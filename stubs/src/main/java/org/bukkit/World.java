// Stand-in for the Bukkit server API: un mundo del servidor, con su nombre y los objetos tirados en él.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private final List<ItemStack> droppedItems = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<ItemStack> getDroppedItems() {
		return droppedItems;
	}
}
