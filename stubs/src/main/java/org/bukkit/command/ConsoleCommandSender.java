// Stand-in for the Bukkit server API: la consola del servidor.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {

	public ConsoleCommandSender() {
		super("console");
	}
}
