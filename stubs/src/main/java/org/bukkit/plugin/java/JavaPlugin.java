// Stand-in for the Bukkit server API: la clase base de un plug-in, con su carpeta plugins/<nombre> y su config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

	// La descripción del plug-in que se está creando, ya leída antes de que se inicien sus campos.
	private static PluginDescriptionFile loading;

	private final PluginDescriptionFile description = loading;
	private final File dataFolder = new File("plugins", description.getName());
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	protected JavaPlugin() {
		for (String name : description.getCommands()) {
			commands.put(name.toLowerCase(), new PluginCommand(name));
		}
	}

	// Crea la clase principal que nombra el plugin.yml del jar o carpeta; sin plugin.yml da null.
	public static synchronized JavaPlugin load(URL url) throws ReflectiveOperationException, IOException {
		final URLClassLoader loader = new URLClassLoader(new URL[] {url}, JavaPlugin.class.getClassLoader());
		final URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			loader.close();
			return null;
		}
		try (InputStream stream = yml.openStream()) {
			loading = new PluginDescriptionFile(stream);
		}
		return (JavaPlugin) loader.loadClass(loading.getMain()).getDeclaredConstructor().newInstance();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * A plain Logger named after the plugin, unlike Bukkit's PluginLogger, which prefixes each
	 * message.
	 */
	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	// Lee config.yml de la carpeta del plug-in, con el config.yml del jar como valores por defecto.
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		final InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			getLogger().severe("Could not save config.yml: " + e);
		}
	}
}
