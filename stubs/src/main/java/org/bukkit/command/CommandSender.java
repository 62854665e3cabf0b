// Stand-in for the Bukkit server API: quien recibe mensajes; se imprimen marcados con su nombre y se guardan.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CommandSender {

	private final String name;
	// Las tareas asíncronas también envían mensajes.
	private final List<String> messages = new CopyOnWriteArrayList<>();

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public List<String> getMessages() {
		return messages;
	}
}
