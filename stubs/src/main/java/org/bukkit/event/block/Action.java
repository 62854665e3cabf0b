// Stand-in for the Bukkit server API: el clic de un jugador.
package org.bukkit.event.block;

public enum Action {
	/**
	 * Only the two right clicks; Bukkit also has left clicks and PHYSICAL.
	 */
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
