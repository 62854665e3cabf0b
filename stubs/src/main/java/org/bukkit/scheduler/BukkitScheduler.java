// Stand-in for the Bukkit server API: tareas del servidor.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	/**
	 * Returns no BukkitTask, unlike Bukkit.
	 */
	public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		new Thread(task, plugin.getDescription().getName() + " async").start();
	}
}
