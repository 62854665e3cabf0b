// Stand-in for the Bukkit server API: los 36 huecos de un jugador (vacío = null), su armadura y el hueco en la mano.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class PlayerInventory extends EntityEquipment {

	private final ItemStack[] slots = new ItemStack[36];
	private int heldSlot;

	public ItemStack getItem(int index) {
		return slots[index];
	}

	public void setItem(int index, ItemStack item) {
		slots[index] = copy(item);
	}

	// Quita hasta la cantidad de cada uno de los montones parecidos.
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < slots.length && left > 0; i++) {
				if (item.isSimilar(slots[i])) {
					final int taken = Math.min(left, slots[i].getAmount());
					left -= taken;
					slots[i].setAmount(slots[i].getAmount() - taken);
					if (slots[i].getAmount() == 0) {
						slots[i] = null;
					}
				}
			}
		}
	}

	// Vacía cada hueco cuyo montón es igual al dado.
	public void remove(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (item.equals(slots[i])) {
				slots[i] = null;
			}
		}
	}

	public void clear() {
		Arrays.fill(slots, null);
		setHelmet(null);
		setChestplate(null);
		setLeggings(null);
		setBoots(null);
	}

	public void setHeldItemSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("hotbar slot must be 0 to 8: " + slot);
		}
		heldSlot = slot;
	}

	public ItemStack getItemInMainHand() {
		return slots[heldSlot] == null ? new ItemStack(Material.AIR, 0) : slots[heldSlot];
	}
}
