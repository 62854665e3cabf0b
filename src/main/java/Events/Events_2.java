/*
 * On every player join, this listener builds a fixed PvP kit (iron armour, two named swords with
 * lore, ender pearls, a knockback bow and arrows) whose stacks serve as templates for spotting kit
 * items the player still holds. Operators also get an asynchronous version check whose result is
 * stored in the shared latestversion field on the plugin. When the config value "Config.PvP" is
 * the string "true", the inventory is reset: with ItemJoin.jar present, only matching kit pieces
 * are stripped; without it, the inventory is cleared. Both paths end with the iron sword in slot
 * 2.
 */
package Events;

import PvP.PvP_2;
import PvP.UpdateChecker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Events_2 implements Listener{

	/**
	 * Source of the config, the messages file, the name prefix and the latestversion field that
	 * the update callback writes.
	 */
	private PvP_2 plugin;
	
	public Events_2(PvP_2 plugin) {
        this.plugin = plugin;
    }
	
	public @EventHandler void alEntrar(PlayerJoinEvent event) {
		final Player player = event.getPlayer();
		FileConfiguration config = plugin.getConfig();
		FileConfiguration Messages = plugin.getMessages();
		// These stacks are compared with ItemStack.equals, which checks type, amount and meta, so
		// a worn iron helmet carrying any extra enchantment or name will not match this template.
		ItemStack helmet = new ItemStack(Material.IRON_HELMET, 1);
		ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE, 1);
		ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS, 1);
		ItemStack boots = new ItemStack(Material.IRON_BOOTS, 1);
		ItemStack diamond_sword = new ItemStack(Material.DIAMOND_SWORD, 1);
		ItemStack iron_sword = new ItemStack(Material.IRON_SWORD, 1);
		String path2 = "Config.PvP";
		// removeItem takes away up to the template's amount of matching items, so at most 2 pearls
		// and 15 arrows are removed per join.
		ItemStack enderpearl = new ItemStack(Material.ENDER_PEARL, 2);
		ItemStack bow = new ItemStack(Material.BOW, 1);
		ItemStack arrow = new ItemStack(Material.ARROW, 15);
		// The name and lore set here become part of equality, so the diamond sword template only
		// matches a slot-0 item with exactly this display name and lore.
		ItemMeta iron_sword_meta = iron_sword.getItemMeta();
		iron_sword_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lPvP"));
		List<String> lore_iron_sword = new ArrayList<String>();
		lore_iron_sword.add(ChatColor.translateAlternateColorCodes('&', "&d&lClick derecho para activar el PvP"));
		iron_sword_meta.setLore(lore_iron_sword);
		iron_sword.setItemMeta(iron_sword_meta);
		ItemMeta diamond_sword_meta = diamond_sword.getItemMeta();
		diamond_sword_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&b&lSpawn"));
		List<String> lore_diamond_sword = new ArrayList<String>();
		lore_diamond_sword.add(ChatColor.translateAlternateColorCodes('&', "&d&lClick derecho para desactivar el PvP"));
		diamond_sword_meta.setLore(lore_diamond_sword);
		diamond_sword.setItemMeta(diamond_sword_meta);
		// Because the template carries Knockback II, removeItem only removes a bow with that same
		// enchantment.
		bow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
		String path = "Messages.Version-text";
		// Only players holding the "op" permission node see update notices.
		if(player.hasPermission("op")) {
			// The callback runs on an asynchronous scheduler thread and messages only when the
			// remote version differs from the plugin's, ignoring case.
			new UpdateChecker(this.plugin, 94577).getversion(version -> {
			    if (!this.plugin.getDescription().getVersion().equalsIgnoreCase(version)) {
			        this.plugin.latestversion = version;
			        // The placeholders are replaced with the plugin prefix and the newly stored
			        // latest version before colour codes are translated.
			        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path + ".update-message").replaceAll("%plugin_name%", plugin.nombre).replaceAll("%plugin_lastversion%", plugin.latestversion)));
			        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path + ".link").replaceAll("%plugin_name%", plugin.nombre) + "&dhttps://www.spigotmc.org/resources/minemoon-pvp.94577/"));
			    }
			});		}
	    //desactivar el archivo config.yml en caso de no querer activar el sistema. 
		if(config.getString(path2).equals("true")) {
			// The relative path is resolved against the server's working directory, not the plugin
			// folder.
			File ItemJoin = new File("plugins/ItemJoin.jar");
			//si el plugin ItemJoin existe en la carpeta de plugins tiene que hacer algunas cosas.
			if(ItemJoin.exists()) {
				// Any exception is swallowed, so a failure partway leaves the inventory partly
				// reset.
				try {
					// Checks run in a fixed order: the slot-0 sword first, then helmet,
					// chestplate, leggings and boots. The first match clears that piece and then
					// clears each other matching piece. Example: with only iron leggings and boots
					// worn, the helmet and chestplate checks fail and the leggings branch clears
					// the leggings. It also removes pearls, arrows and the bow, then clears the
					// matching boots and puts the iron sword in slot 2.
					if(diamond_sword.equals(player.getInventory().getItem(0))) {
					player.getInventory().setItem(0, null);
					// In this branch all four armour slots are emptied whatever they hold, not
					// just iron pieces.
					player.getEquipment().setHelmet(null);
					player.getEquipment().setChestplate(null);
					player.getEquipment().setLeggings(null);
					player.getEquipment().setBoots(null);
					player.getInventory().removeItem(enderpearl);
					player.getInventory().removeItem(arrow);
			        player.getInventory().removeItem(bow);
					player.getInventory().setItem(2, iron_sword);
					}else if(helmet.equals(player.getInventory().getHelmet())) {
						player.getEquipment().setHelmet(null);
						player.getInventory().removeItem(enderpearl);
						player.getInventory().removeItem(arrow);
				        player.getInventory().removeItem(bow);
						if(chestplate.equals(player.getInventory().getChestplate())) {
							player.getEquipment().setChestplate(null);
						}
						if(leggings.equals(player.getInventory().getLeggings())) {
							player.getEquipment().setLeggings(null);
						}
						if(boots.equals(player.getInventory().getBoots())) {
							player.getEquipment().setBoots(null);
						}
						player.getInventory().setItem(2, iron_sword);
					}else if(chestplate.equals(player.getInventory().getChestplate())) {
						player.getEquipment().setChestplate(null);
						player.getInventory().removeItem(enderpearl);
						player.getInventory().removeItem(arrow);
				        player.getInventory().removeItem(bow);
						if(helmet.equals(player.getInventory().getHelmet())) {
							player.getEquipment().setHelmet(null);
						}
						if(leggings.equals(player.getInventory().getLeggings())) {
							player.getEquipment().setLeggings(null);
						}
						if(boots.equals(player.getInventory().getBoots())) {
							player.getEquipment().setBoots(null);
						}
						player.getInventory().setItem(2, iron_sword);
					}else if(leggings.equals(player.getInventory().getLeggings())) {
						player.getEquipment().setLeggings(null);
						player.getInventory().removeItem(enderpearl);
						player.getInventory().removeItem(arrow);
				        player.getInventory().removeItem(bow);
						if(helmet.equals(player.getInventory().getHelmet())) {
							player.getEquipment().setHelmet(null);
						}
						if(chestplate.equals(player.getInventory().getChestplate())) {
							player.getEquipment().setChestplate(null);
						}
						if(boots.equals(player.getInventory().getBoots())) {
							player.getEquipment().setBoots(null);
						}
						player.getInventory().setItem(2, iron_sword);
					}else if(boots.equals(player.getInventory().getBoots())) {
						player.getEquipment().setBoots(null);
						player.getInventory().removeItem(enderpearl);
						player.getInventory().removeItem(arrow);
				        player.getInventory().removeItem(bow);
						if(helmet.equals(player.getInventory().getHelmet())) {
							player.getEquipment().setHelmet(null);
						}
						if(chestplate.equals(player.getInventory().getChestplate())) {
							player.getEquipment().setChestplate(null);
						}
						if(leggings.equals(player.getInventory().getLeggings())) {
							player.getEquipment().setLeggings(null);
						}
						player.getInventory().setItem(2, iron_sword);
					}else {
						//otherwise just give them a spada
						player.getInventory().setItem(2, iron_sword);
						// Even with no kit piece detected, leftover pearls, arrows and the bow are
						// still removed.
						player.getInventory().removeItem(enderpearl);
						player.getInventory().removeItem(arrow);
				        player.getInventory().removeItem(bow);
					}
				}catch(Exception e) {}
			}else {
				//if there is no items join jar then give them items
				player.getInventory().clear();
				// Slot 2 is the third hotbar slot, the same slot every other branch fills.
				player.getInventory().setItem(2, iron_sword);
			}
		}
	}
}
