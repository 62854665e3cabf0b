// Stand-in for the Bukkit server API: los materiales que usa el plug-in.
package org.bukkit;

public enum Material {
	AIR, IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS, DIAMOND_SWORD, IRON_SWORD, ENDER_PEARL, BOW, ARROW
}
