// Stand-in for the Bukkit server API: una clase con métodos @EventHandler.
package org.bukkit.event;

public interface Listener {
}
