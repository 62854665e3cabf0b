/*
 * Fetches the latest published version string for a resource id off the main thread and hands it
 * to a callback. The URL prefix comes from the system property "minemoon.update.url", with a
 * built-in default, and the id is appended to it.
 */
package PvP;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Consumer;

public class UpdateChecker {

	private JavaPlugin plugin;
	private int resourceId;

	public UpdateChecker(JavaPlugin plugin, int resourceId) {
		this.plugin = plugin;
		this.resourceId = resourceId;
	}

	public void getversion(final Consumer<String> consumer) {
		// Network I/O runs on an async scheduler thread, and the consumer is called on that same
		// thread.
		Bukkit.getScheduler().runTaskAsynchronously(this.plugin, () -> {
			try (InputStream inputStream = new URL(System.getProperty("minemoon.update.url", "https://api.spigotmc.org/legacy/update.php?resource=") + this.resourceId).openStream();
					Scanner scanner = new Scanner(inputStream)) {
				// Only the first whitespace-separated token of the response is taken as the
				// version.
				if (scanner.hasNext()) {
					consumer.accept(scanner.next());
				}
			}catch (IOException exception) {
				// On failure the error is only logged, and the consumer is never called.
				this.plugin.getLogger().info(ChatColor.translateAlternateColorCodes('&', "&f[ &3&lMine&e&lMoon&f ] &cCannot look for updates: " + exception.getMessage()));
			}
		});
	}
}
