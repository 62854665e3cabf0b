/*
 * Lets an in-game player holding the "op" permission save their current position as the PvP or
 * non-PvP spawn in the plugin config, or reload config and messages. Each player reply comes from
 * the messages file, with "%plugin_name%" replaced by plugin.nombre and '&' color codes
 * translated. Console senders can only reload. Every path returns true, so the server never prints
 * the command's usage text.
 */
package Commands;

import PvP.PvP_2;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class SpawnPvP implements CommandExecutor{
	
	/**
	 * Checked with hasPermission as a literal node name.
	 */
	public String permission = "op";
	
	private PvP_2 plugin;
	/**
	 * Lowercase fields are written under ".PvP" keys and capitalized ones under ".Spawn" with
	 * capitalized key names. Both sets hold the same values and are overwritten by every player
	 * command.
	 */
	public double x;
	public double X;
	public double y;
	public double Y;
	public double z;
	public double Z;
	public float yaw;
	public float Yaw;
	public float pitch;
	public float Pitch;
	public String world;
	public String World;


	public SpawnPvP(PvP_2 plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			
			String plugin_name = "%plugin_name%";
			FileConfiguration config = plugin.getConfig();
			FileConfiguration Messages = plugin.getMessages();
			
			String path = "Config.SpawnValue";
			String path2 = "Config.PvP";
			String path3 = "Messages.Spawn-Create";
			String path4 = "Messages.No-Args-Corresponding";
			String path5 = "Messages.Active-PvP-Message";
			String path6 = "Messages.Reload-Message";
			String path7 = "Messages.Insuficient-Args";
			String path8 = "Messages.No-Permission";
		
			Player player = (Player) sender;
			// Runs before the permission check, so these fields change even when the sender is
			// refused.
			x = player.getLocation().getX();
			X = player.getLocation().getX();
			y = player.getLocation().getY();
			Y = player.getLocation().getY();
			z = player.getLocation().getZ();
			Z = player.getLocation().getZ();
			yaw = player.getLocation().getYaw();
			Yaw = player.getLocation().getYaw();
			pitch = player.getLocation().getPitch();
			Pitch = player.getLocation().getPitch();
			world = player.getWorld().getName();
			World = player.getWorld().getName();
			
			if(!player.hasPermission(permission)) {
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path8).replaceAll(plugin_name, plugin.nombre)));
				return true;
			}
						
			if(args.length > 0) {
				// Every subcommand, reload included, runs only when "Config.PvP" reads exactly
				// "true". Otherwise the Active-PvP message is sent.
				if(config.getString(path2).equals("true")) {
					// Matching is case-sensitive, so "spawnpvp" falls through to the no-match
					// message.
					if(args[0].equals("SpawnPvP")) {
						
						config.set(path+".PvP.x", x);
						config.set(path+".PvP.y", y);
						config.set(path+".PvP.z", z);
						config.set(path+".PvP.yaw", yaw);
						config.set(path+".PvP.pitch", pitch);
						config.set(path+".PvP.world", world);
						// Saved straight after setting, so the spawn persists on disk.
						plugin.saveConfig();
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path3 + ".PvP").replaceAll(plugin_name, plugin.nombre)));
						
						return true;
						
						
					}else if(args[0].equals("Spawn")) {
						
						config.set(path+".Spawn.X", X);
						config.set(path+".Spawn.Y", Y);
						config.set(path+".Spawn.Z", Z);
						config.set(path+".Spawn.Yaw", Yaw);
						config.set(path+".Spawn.Pitch", Pitch);
						config.set(path+".Spawn.World", World);
						plugin.saveConfig();
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path3 + ".No-PvP").replaceAll(plugin_name, plugin.nombre)));
						
						return true;
					}
					if(args[0].equals("reload")) {
						plugin.reloadConfig();
						plugin.reloadMessages();
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path6).replaceAll(plugin_name, plugin.nombre)));
						return true;
					}
					// Reached when the argument matches no subcommand. The placeholders become the
					// literal argument names shown to the player.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path4).replaceAll(plugin_name, plugin.nombre).replaceAll("%SpawnPvP%", "<SpawnPvP>").replaceAll("%Spawn%", "<Spawn>")));
					return true;
				}
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path5).replaceAll(plugin_name, plugin.nombre).replaceAll("%config.yml%", "config.yml")));
				return true;
			}
			// No arguments given.
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path7).replaceAll(plugin_name, plugin.nombre).replaceAll("%SpawnPvP%", "<SpawnPvP>").replaceAll("%Spawn%", "<Spawn>")));
				
			return true;
		}
		FileConfiguration Messages = plugin.getMessages();
		String path6 = "Messages.Reload-Message-Console";
		if(args.length > 0) {
			// Unlike the player path, this is case-insensitive. Any other argument, or none, does
			// nothing and sends no reply.
			if(args[0].equalsIgnoreCase("reload")) {
				plugin.reloadConfig();
				plugin.reloadMessages();
				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path6).replaceAll("%plugin_name%", plugin.nombre)));	
				return true;
			}
			return true;
		}
			return true;
	}
}
