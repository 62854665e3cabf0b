/*
 * Creates the plugins/MineMoonPvP folder when it is absent and reports success or failure to the
 * console. PvP_2 calls it with null arguments before registering its command.
 */
package PvP;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

public class CrearDirectorioPvP {

	//programa para crear el directorio.
	public static void main(final String[] args) {
		final File directorio = new File("plugins/MineMoonPvP");
	    if (!directorio.exists()) {
	        if (directorio.mkdirs()) {
	        	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&f[ &3&lMine&e&lMoon&f ] &dThe directory has been created successfuly"));
	        } else {
	        	Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&f[ &3&lMine&e&lMoon&f ] &dError to create the directory"));
	        }
	    }
	}
	
}
