// Stand-in for the Bukkit server API: los encantamientos que usa el plug-in.
package org.bukkit.enchantments;

public enum Enchantment {
	ARROW_KNOCKBACK, ARROW_INFINITE, KNOCKBACK
}
