/*
 * Plugin entry point. On enable it reads the messages file first to print the activation line. It
 * then creates the data folder, registers the command and both listeners, writes config.yml and
 * Messages.yml if they are missing, and starts an asynchronous update check. Messages are loaded
 * lazily, and the jar's bundled Messages.yml supplies defaults for missing keys.
 */
package PvP;

import Commands.SpawnPvP;

import Events.Espada;
import Events.Events_2;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class PvP_2 extends JavaPlugin{

	/**
	 * Stays null until the first getMessages call, which fills it through reloadMessages.
	 */
	private FileConfiguration messages = null;
	
	private File messagesFile = null;
	
	public String rutaConfig;
	
	public String rutaMessages;
	
	/**
	 * Read during construction, so Version holds the version declared in the plugin description.
	 */
	PluginDescriptionFile pdffile = getDescription();
	
	public String Version = this.pdffile.getVersion();
	
	public String nombre = ChatColor.translateAlternateColorCodes('&', "&f[ &3&lMine&e&lMoon&f ]");
	
	/**
	 * Null until an update check sees a differing remote version. It is written by callbacks here
	 * and in Events_2.
	 */
	public String latestversion;
	
	public void onEnable() {
		// Messages are read before registerMessages writes the file. On a first run, keys
		// therefore resolve through the defaults taken from the jar resource.
		final FileConfiguration Messages = getMessages();
		final String path = "Messages.Version-text";
		final String path2 = "Messages.Activated-Plugin";
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path2).replaceAll("%plugin_name%", nombre)));
		registerCommands();
		registerEvents();
		registerConfig();
		registerMessages();
		new UpdateChecker(this, 94577).getversion(version -> {
		    if (!this.getDescription().getVersion().equalsIgnoreCase(version)) {
		        this.latestversion = version;
	            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path + ".update-message").replaceAll("%plugin_name%", nombre).replaceAll("%plugin_lastversion%", latestversion)));
	            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path + ".link").replaceAll("%plugin_name%", nombre) + "&dhttps://www.spigotmc.org/resources/minemoon-pvp.94577/"));
		    }
		});
	}
	
	public void onDisable() {
		final FileConfiguration Messages = getMessages();
		final String path3 = "Messages.Deactivated-Plugin";
		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path3).replaceAll("%plugin_name%", nombre)));
	}
	
	public void registerCommands() {
		// Creates the data folder before any config or message file is saved.
		CrearDirectorioPvP.main(null);
		
		getCommand("MineMoon").setExecutor(new SpawnPvP(this));
	}
	

	public void registerEvents() {
		final PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Events_2(this), this);
		pm.registerEvents(new Espada(this), this);
	}
	
	public void registerConfig() {
		final File config = new File("plugins/MineMoonPvP/", "config.yml");
	    rutaConfig = config.getPath();
		// Defaults are copied only when the file is missing, so an existing file keeps its edits
		// but gains no new keys.
		if (!config.exists()) {
			this.getConfig().options().copyDefaults(true);
			this.saveConfig();
		}
	}
	
	public FileConfiguration getMessages() {
		if (this.messages == null) {
			this.reloadMessages();
		}
		return this.messages;
	}
	
	public void reloadMessages() {
		// The file path is fixed on first load only; later reloads reuse it.
		if (this.messages == null) {
			this.messagesFile = new File("plugins/MineMoonPvP/", "Messages.yml");
		}
		this.messages = YamlConfiguration.loadConfiguration(this.messagesFile);
		try {
			// The bundled resource is read as UTF-8 and attached as defaults, not merged into the
			// file.
			final Reader defConfigStream = new InputStreamReader(this.getResource("Messages.yml"), "UTF8");
			if (defConfigStream != null) {
				final YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
				this.messages.setDefaults(defConfig);
			}
		}
		catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	public void saveMessages() {
		try {
			this.messages.save(this.messagesFile);
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public void registerMessages() {
		this.messagesFile = new File("plugins/MineMoonPvP/", "Messages.yml");
	    rutaMessages = messagesFile.getPath();
		// Same rule as config.yml: write the defaults only when no file exists yet.
		if (!this.messagesFile.exists()) {
			this.getMessages().options().copyDefaults(true);
			this.saveMessages();
		}
	}
}
