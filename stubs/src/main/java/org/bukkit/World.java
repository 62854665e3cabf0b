// Stand-in for the Bukkit server API: un mundo del servidor, con su nombre.
package org.bukkit;

public class World {

	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
