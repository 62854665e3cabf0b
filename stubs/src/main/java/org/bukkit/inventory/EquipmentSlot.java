// Stand-in for the Bukkit server API: la mano con la que se hace un clic.
package org.bukkit.inventory;

/**
 * Only the two hands; Bukkit also has FEET, LEGS, CHEST and HEAD.
 */
public enum EquipmentSlot {
	HAND, OFF_HAND
}
