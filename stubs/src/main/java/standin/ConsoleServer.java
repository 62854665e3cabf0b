// Stand-in host for a Bukkit server (not a server): loads plugins/*.jar from the folder it runs in and
// turns each typed line into a player's action, an event or a command. "stop" or end of input ends it.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.PlayerInventory;

public class ConsoleServer {

	public static void main(String[] args) throws Exception {
		final Server server = new Server();
		final File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.load(jar.toURI().toURL());
			}
		}
		final BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null && !line.trim().equals("stop"); line = input.readLine()) {
			if (!line.isBlank()) {
				try {
					run(server, line.trim().split("\\s+"));
				} catch (RuntimeException e) {
					System.out.println("error: cannot read '" + line.trim() + "': " + e.getMessage());
				}
			}
		}
		server.disable();
		System.exit(0);
	}

	private static void run(Server server, String[] words) {
		switch (words[0]) {
		case "join":
			server.join(words[1], words.length > 2 && words[2].equals("op"));
			break;
		case "move":
			player(server, words[1]).teleport(new Location(server.createWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					Double.parseDouble(words[5]), Float.parseFloat(words[6]), Float.parseFloat(words[7])));
			break;
		case "hold":
			player(server, words[1]).getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
			break;
		case "click":
			server.rightClick(player(server, words[1]), Action.valueOf("RIGHT_CLICK_" + words[2].toUpperCase()));
			break;
		case "cooldown":
			player(server, words[1]).setCooldown(Material.valueOf(words[2]), Integer.parseInt(words[3]));
			break;
		case "respawn":
			server.respawn(player(server, words[1]));
			break;
		case "as":
			dispatch(server, player(server, words[1]), Arrays.copyOfRange(words, 2, words.length));
			break;
		case "console":
			dispatch(server, server.getConsoleSender(), Arrays.copyOfRange(words, 1, words.length));
			break;
		case "inv":
			final Player player = player(server, words[1]);
			final PlayerInventory inventory = player.getInventory();
			System.out.println(player.getName() + " at " + player.getLocation() + ", health " + player.getHealth());
			System.out.println("  armour: " + inventory.getHelmet() + " | " + inventory.getChestplate() + " | " + inventory.getLeggings() + " | " + inventory.getBoots());
			System.out.println("  on the ground in " + player.getWorld().getName() + ": " + player.getWorld().getDroppedItems());
			for (int i = 0; i < 36; i++) {
				if (inventory.getItem(i) != null) {
					System.out.println("  slot " + i + ": " + inventory.getItem(i));
				}
			}
			break;
		default:
			throw new IllegalArgumentException("unknown verb " + words[0]);
		}
	}

	private static Player player(Server server, String name) {
		final Player player = server.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("unknown player " + name);
		}
		return player;
	}

	private static void dispatch(Server server, CommandSender sender, String[] command) {
		if (command.length == 0 || !server.dispatch(sender, String.join(" ", command))) {
			throw new IllegalArgumentException("unknown command " + String.join(" ", command));
		}
	}
}
