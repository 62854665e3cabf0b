// Stand-in for the Bukkit server API (not a server): mundos, jugadores, plug-ins cargados y sus comandos.
package org.bukkit;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender();
	private final BukkitScheduler scheduler = new BukkitScheduler();

	public Server() {
		Bukkit.server = this;
		createWorld("world");
	}

	public World getWorld(String name) {
		return worlds.get(name);
	}

	public World createWorld(String name) {
		return worlds.computeIfAbsent(name, World::new);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	// Carga y activa el plug-in de un jar o carpeta con plugin.yml; sin plugin.yml no hace nada.
	public void load(URL url) throws ReflectiveOperationException, IOException {
		final JavaPlugin plugin = JavaPlugin.load(url);
		if (plugin != null) {
			plugins.add(plugin);
			plugin.onEnable();
		}
	}

	public void disable() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
	}

	// Quien vuelve a entrar conserva su inventario.
	public Player join(String name, boolean op) {
		final Player player = players.computeIfAbsent(name, n -> new Player(n, new Location(getWorld("world"), 0, 64, 0, 0, 0)));
		player.setOp(op);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	// Un clic derecho llama al evento una vez por mano, primero la principal y luego la otra.
	public void rightClick(Player player, Action action) {
		for (EquipmentSlot hand : EquipmentSlot.values()) {
			pluginManager.callEvent(new PlayerInteractEvent(player, action, hand));
		}
	}

	public void respawn(Player player) {
		// Only health is reset; the location stays, unlike a Bukkit respawn, which moves the
		// player to a respawn point.
		player.setHealth(20);
		pluginManager.callEvent(new PlayerRespawnEvent(player));
	}

	// Ejecuta "COMANDO ARGS..." como lo escribe sender; false si ningún plug-in tiene ese comando.
	public boolean dispatch(CommandSender sender, String commandLine) {
		// Runs of whitespace split the arguments, so no empty argument reaches a command, unlike
		// Bukkit, which splits on single spaces.
		final String[] words = commandLine.trim().split("\\s+");
		for (JavaPlugin plugin : plugins) {
			final PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return true;
			}
		}
		return false;
	}
}
