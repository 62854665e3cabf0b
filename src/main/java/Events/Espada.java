/*
 * Runs a PvP mode that is on only while Config.PvP reads "true". Right-clicking with an iron sword
 * gives a diamond sword, iron armour, a bow and an arrow, then teleports the player to the PvP
 * point stored under Config.SpawnValue. Right-clicking with a diamond sword takes that kit away
 * and deals 100 damage. Respawn hands back the iron sword and clears the armour, and death keeps
 * the kit out of the drops. All three handlers share the item stacks held in fields, and only the
 * interact handler sets their names, lore and enchantments.
 */
package Events;

import PvP.PvP_2;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Espada implements Listener{
	/**
	 * Plain iron armour given on each swap; respawn and death empty the armour slots whatever they
	 * hold, so these four stacks are never matched by equality.
	 */
	ItemStack helmet   = new ItemStack(Material.IRON_HELMET , 1);
    ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE , 1);
    ItemStack leggings = new ItemStack(Material.IRON_LEGGINGS , 1);
    ItemStack boots = new ItemStack(Material.IRON_BOOTS , 1);
    /**
     * Both swords get display name, lore and the unbreakable flag rebuilt from the messages file
     * on every interaction, so until some player interacts they carry no custom meta and respawn
     * hands out a plain iron sword.
     */
    ItemStack diamond_sword = new ItemStack(Material.DIAMOND_SWORD , 1);
    ItemStack iron_sword = new ItemStack(Material.IRON_SWORD , 1);
    /**
     * Held items are compared by Material only, so any iron or diamond sword triggers a branch,
     * not just the named kit swords.
     */
    Material iron_sword1 = Material.IRON_SWORD;
    Material diamond_sword1 = Material.DIAMOND_SWORD;
    /**
     * The bow gets Punch II and Infinity on every interaction; with Infinity the single arrow in
     * slot 2 lets it fire without the arrow being used up.
     */
    ItemStack bow = new ItemStack(Material.BOW, 1);
    ItemStack arrow = new ItemStack(Material.ARROW, 1);
    /**
     * Lower-case fields hold the PvP point and capitalised ones the Spawn section; one listener
     * instance serves every player, so each swap overwrites them for all players.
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
    /**
     * world is looked up by the name at .PvP.world and world2 by the name at .Spawn.World, both
     * through the server.
     */
    public World world;
    public World world2;
    /**
     * Supplies the config, the messages file and the nombre value used for %plugin_name%.
     */
    private PvP_2 plugin;

	
	public Espada(PvP_2 plugin) {
		this.plugin = plugin;
	}

	//Espada de Hierro (Diamante luego del uso)
    @EventHandler
    public void alInteractuar(PlayerInteractEvent event) {
    	// Un clic derecho llama a este evento una vez por mano: solo cuenta el de la mano principal.
    	if (event.getHand() != EquipmentSlot.HAND) {
    		return;
    	}
    	// Picks one of four branches by action (air or block) and held sword material. Holders of
    	// the op permission act at once with no cooldown read; others get a remaining-time message
    	// while that material's cooldown is above zero, and the action otherwise.
    	Player player = event.getPlayer();
    	// Cooldowns are per Material and counted in ticks; both are read up front so one value
    	// serves the check and the message.
    	int cooldown_diamond_sword = player.getCooldown(diamond_sword1);
    	int cooldown_iron_sword = player.getCooldown(iron_sword1);
    	bow.addEnchantment(Enchantment.ARROW_KNOCKBACK, 2);
    	bow.addEnchantment(Enchantment.ARROW_INFINITE, 1);
    	// Settings and locations come from the config, every player-facing text from Messages.
    	FileConfiguration config = this.plugin.getConfig();
    	FileConfiguration Messages = this.plugin.getMessages();
    	// SpawnValue is both the presence test for spawn points and the prefix of every coordinate
    	// key, e.g. Config.SpawnValue.PvP.x.
    	final String path = "Config.SpawnValue";
    	final String path2 = "Config.PvP";
    	final String path3 = "Messages.PvP-Text";
    	final String path4 = "Messages.Iron-Sword";
    	final String path5 = "Messages.Diamond-Sword";
    	final String path7 = "Messages.Seconds-text";
    	final String path8 = "Messages.No-Spawn-Points-Set-Text";
        
        //Espada de Hierro
    	ItemMeta iron_sword_meta = iron_sword.getItemMeta();
        // A missing name or lore key hands null to translateAlternateColorCodes, which throws;
        // this runs outside any try, so the handler stops before reaching the branches.
        iron_sword_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.getString(path4 + ".name")));
        List<String> lore_iron_sword = new ArrayList<>();
        lore_iron_sword.add(ChatColor.translateAlternateColorCodes('&', Messages.getString(path4 + ".lore")));
        iron_sword_meta.setUnbreakable(true);
	    iron_sword_meta.setLore(lore_iron_sword);
	    iron_sword.setItemMeta(iron_sword_meta);
	    
	    //Espada de Diamante
        ItemMeta diamond_sword_meta = diamond_sword.getItemMeta();
        diamond_sword_meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.getString(path5 + ".name")));
        List<String> lore_diamond_sword = new ArrayList<>();
        lore_diamond_sword.add(ChatColor.translateAlternateColorCodes('&', Messages.getString(path5 + ".lore")));
        diamond_sword_meta.setUnbreakable(true);
	    diamond_sword_meta.setLore(lore_diamond_sword);
	    diamond_sword.setItemMeta(diamond_sword_meta);
	    // Adding Knockback II to the same stack again sets the same level, so repeated
	    // interactions leave it unchanged.
	    diamond_sword.addEnchantment(Enchantment.KNOCKBACK, 2);
	    
    	//Arco
    	ItemMeta bow_meta = bow.getItemMeta();
    	bow_meta.setUnbreakable(true);
    	bow.setItemMeta(bow_meta);
    	
        // Only the exact text "true" turns the mode on; any other value skips every branch.
        if(config.getString(path2).equals("true")) {
        	// With no SpawnValue section nobody is swapped or teleported; op holders are only told
        	// no spawn points are set.
        	if(config.getString(path) == null) {
    			if (player.hasPermission("op")) {
    				try {
    				      // %plugin_name% is replaced before colour codes are translated, so &
    				      // codes inside nombre are translated too.
    				      player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path8).replaceAll("%plugin_name%", this.plugin.nombre)));
    				      } catch (Exception e){
    				    	  e.printStackTrace();
    				      }
    				
    			} else {
    			return;	
    		}
    	} else {
    		
    		//Click derecho en el aire
        	if (event.getAction().equals(Action.RIGHT_CLICK_AIR) && player.getInventory().getItemInMainHand().getType().equals(iron_sword1)) {
        		
        		//Cambio de espada
        		if (player.hasPermission("op")) {
				      // Inventory changes come before the coordinates are parsed, so a missing or
				      // non-numeric coordinate throws after the kit is given and the player ends
				      // up equipped but not teleported.
				      try {      
				    	  //Quitar espada de hierro
				    	  player.getInventory().removeItem(iron_sword);
				    	  
				    	  //Agregar espada de diamante
				    	  player.getInventory().setItem(0, diamond_sword);
				    	  
				    	  //Agregar armadura
				    	  player.getInventory().setHelmet(helmet);
				    	  player.getInventory().setChestplate(chestplate);
				    	  player.getInventory().setLeggings(leggings);
				    	  player.getInventory().setBoots(boots);
				    	  
				    	  //Agregar arco y flecha
				    	  player.getInventory().setItem(1, bow);
				    	  // Slots 0, 1 and 2 are overwritten, not shifted, so whatever sat there
				    	  // before is lost.
				    	  player.getInventory().setItem(2, arrow);
				    	  
				    	  //Ubicaciones
				    	  x = Double.valueOf(config.getString(path + ".PvP.x"));
				    	  X = Double.valueOf(config.getString(path + ".Spawn.X"));
				    	  y = Double.valueOf(config.getString(path + ".PvP.y"));
				    	  Y = Double.valueOf(config.getString(path + ".Spawn.Y"));
				    	  z = Double.valueOf(config.getString(path + ".PvP.z"));
				    	  Z = Double.valueOf(config.getString(path + ".Spawn.Z"));
				    	  yaw = Float.valueOf(config.getString(path + ".PvP.yaw"));
				    	  Yaw = Float.valueOf(config.getString(path + ".Spawn.Yaw"));
				    	  pitch = Float.valueOf(config.getString(path + ".PvP.pitch"));
				    	  Pitch = Float.valueOf(config.getString(path + ".Spawn.Pitch"));
				    	  // getWorld looks the world up by name and gives null when no loaded
				    	  // world has that name.
				    	  world = this.plugin.getServer().getWorld(config.getString(path + ".PvP.world"));
				    	  world2 = this.plugin.getServer().getWorld(config.getString(path + ".Spawn.World"));
				    	  
				    	  //Ubicacion en minecraft
				    	  Location spawn = new Location(world, x, y , z, yaw, pitch);
				    	  // The player lands on the PvP point facing its saved yaw and pitch,
				    	  // after the kit is in place.
				    	  player.teleport(spawn);
				    	  // %player% becomes the player name before colour translation;
				    	  // sendRawMessage sends the result as is.
				    	  player.sendRawMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path3).replaceAll("%player%", player.getName())));
				      } catch (Exception e){
				    	  // Failures are printed to the console only; the player gets no message
				    	  // and steps already done stay done.
				    	  e.printStackTrace();
				      }
        			} else {
        				//Cooldown
				        if (cooldown_iron_sword > 0) {
				          try {
				        	  if (event.getAction().equals(Action.RIGHT_CLICK_AIR) && player.getInventory().getItemInMainHand().getType().equals(iron_sword1)) {
				        		  // Ticks become seconds at 20 per second: 50 ticks gives 2.5.
				        		  double segundos = cooldown_iron_sword / 20D;
				        		  // Only Before-Seconds gets %plugin_name% replaced; the seconds
				        		  // value and After-Seconds are appended, then the whole string is
				        		  // colour-translated, e.g. "Wait " + 2.5 + "s".
				        		  player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path7 + ".Before-Seconds").replaceAll("%plugin_name%", this.plugin.nombre) + segundos + Messages.getString(path7 + ".After-Seconds")));
				        	  }
				          } catch (Exception e){
				        	  e.printStackTrace();
				          } 
        			} else {
				      //Cambio de espada
				      try {     
				    	  //Quitar espada de hierro
				    	  player.getInventory().removeItem(iron_sword);
				    	  
				    	  //Agregar espada de diamante
				    	  player.getInventory().setItem(0, diamond_sword);
				    	  
				    	  //Agregar armadura
				    	  player.getInventory().setHelmet(helmet);
				    	  player.getInventory().setChestplate(chestplate);
				    	  player.getInventory().setLeggings(leggings);
				    	  player.getInventory().setBoots(boots);
				    	  
				    	  //Agregar arco y flecha
				    	  player.getInventory().setItem(1, bow);
				    	  player.getInventory().setItem(2, arrow);
				    	  
				    	  //Ubicaciones
				    	  x = Double.valueOf(config.getString(path + ".PvP.x"));
				    	  X = Double.valueOf(config.getString(path + ".Spawn.X"));
				    	  y = Double.valueOf(config.getString(path + ".PvP.y"));
				    	  Y = Double.valueOf(config.getString(path + ".Spawn.Y"));
				    	  z = Double.valueOf(config.getString(path + ".PvP.z"));
				    	  Z = Double.valueOf(config.getString(path + ".Spawn.Z"));
				    	  yaw = Float.valueOf(config.getString(path + ".PvP.yaw"));
				    	  Yaw = Float.valueOf(config.getString(path + ".Spawn.Yaw"));
				    	  pitch = Float.valueOf(config.getString(path + ".PvP.pitch"));
				    	  Pitch = Float.valueOf(config.getString(path + ".Spawn.Pitch"));
				    	  world = this.plugin.getServer().getWorld(config.getString(path + ".PvP.world"));
				    	  world2 = this.plugin.getServer().getWorld(config.getString(path + ".Spawn.World"));
				    	  
				    	  //Ubicacion en minecraft
				    	  Location spawn = new Location(world,x,y,z,yaw,pitch);
				    	  player.teleport(spawn);
				    	  player.sendRawMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path3).replaceAll("%player%", player.getName())));
				      } catch (Exception e){
				    	  e.printStackTrace();
				      }
					} 
        		}
        		
        	} else if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && player.getInventory().getItemInMainHand().getType().equals(iron_sword1)) {
        		//Cambio de espada
        		if (player.hasPermission("op")) {
				      // Block right-clicks repeat the air branches step for step, so a change to
				      // the swap has to be made in all four swap blocks.
				      try {      
				    	//Quitar espada de hierro
				    	  player.getInventory().removeItem(iron_sword);
				    	  
				    	  //Agregar espada de diamante
				    	  player.getInventory().setItem(0, diamond_sword);
				    	  
				    	  //Agregar armadura
				    	  player.getInventory().setHelmet(helmet);
				    	  player.getInventory().setChestplate(chestplate);
				    	  player.getInventory().setLeggings(leggings);
				    	  player.getInventory().setBoots(boots);
				    	  
				    	  //Agregar arco y flecha
				    	  player.getInventory().setItem(1, bow);
				    	  player.getInventory().setItem(2, arrow);
				    	  
				    	  //Ubicaciones
				    	  x = Double.valueOf(config.getString(path + ".PvP.x"));
				    	  X = Double.valueOf(config.getString(path + ".Spawn.X"));
				    	  y = Double.valueOf(config.getString(path + ".PvP.y"));
				    	  Y = Double.valueOf(config.getString(path + ".Spawn.Y"));
				    	  z = Double.valueOf(config.getString(path + ".PvP.z"));
				    	  Z = Double.valueOf(config.getString(path + ".Spawn.Z"));
				    	  yaw = Float.valueOf(config.getString(path + ".PvP.yaw"));
				    	  Yaw = Float.valueOf(config.getString(path + ".Spawn.Yaw"));
				    	  pitch = Float.valueOf(config.getString(path + ".PvP.pitch"));
				    	  Pitch = Float.valueOf(config.getString(path + ".Spawn.Pitch"));
				    	  world = this.plugin.getServer().getWorld(config.getString(path + ".PvP.world"));
				    	  world2 = this.plugin.getServer().getWorld(config.getString(path + ".Spawn.World"));
				    	  
				    	  //Ubicacion en minecraft
				    	  Location spawn = new Location(world,x,y,z,yaw,pitch);
				    	  player.teleport(spawn);
				    	  player.sendRawMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path3).replaceAll("%player%", player.getName())));
				      } catch (Exception e){
				    	  e.printStackTrace();
				      }
        			} else {
        				//Cooldown
				        if (cooldown_iron_sword > 0) {
				          try {
				        	  if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && player.getInventory().getItemInMainHand().getType().equals(iron_sword1)) {
				        		  // Same tick-to-second conversion as in the air branch.
				        		  double segundos = cooldown_iron_sword / 20D;
				        		  player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path7 + ".Before-Seconds").replaceAll("%plugin_name%", this.plugin.nombre) + segundos + Messages.getString(path7 + ".After-Seconds")));
				        	  }
				          } catch (Exception e){
				        	  e.printStackTrace();
				          }   
        			} else {
				      //Cambio de espada
				      try {               	  
				    	//Quitar espada de hierro
				    	  player.getInventory().removeItem(iron_sword);
				    	  
				    	  //Agregar espada de diamante
				    	  player.getInventory().setItem(0, diamond_sword);
				    	  
				    	  //Agregar armadura
				    	  player.getInventory().setHelmet(helmet);
				    	  player.getInventory().setChestplate(chestplate);
				    	  player.getInventory().setLeggings(leggings);
				    	  player.getInventory().setBoots(boots);
				    	  
				    	  //Agregar arco y flecha
				    	  player.getInventory().setItem(1, bow);
				    	  player.getInventory().setItem(2, arrow);
				    	  
				    	  //Ubicaciones
				    	  x = Double.valueOf(config.getString(path + ".PvP.x"));
				    	  X = Double.valueOf(config.getString(path + ".Spawn.X"));
				    	  y = Double.valueOf(config.getString(path + ".PvP.y"));
				    	  Y = Double.valueOf(config.getString(path + ".Spawn.Y"));
				    	  z = Double.valueOf(config.getString(path + ".PvP.z"));
				    	  Z = Double.valueOf(config.getString(path + ".Spawn.Z"));
				    	  yaw = Float.valueOf(config.getString(path + ".PvP.yaw"));
				    	  Yaw = Float.valueOf(config.getString(path + ".Spawn.Yaw"));
				    	  pitch = Float.valueOf(config.getString(path + ".PvP.pitch"));
				    	  Pitch = Float.valueOf(config.getString(path + ".Spawn.Pitch"));
				    	  world = this.plugin.getServer().getWorld(config.getString(path + ".PvP.world"));
				    	  world2 = this.plugin.getServer().getWorld(config.getString(path + ".Spawn.World"));
				    	  
				    	  //Ubicacion en minecraft
				    	  Location spawn = new Location(world,x,y,z,yaw,pitch);
				    	  player.teleport(spawn);
				    	  player.sendRawMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path3).replaceAll("%player%", player.getName())));
				      } catch (Exception e){
				    	  e.printStackTrace();
				      }      
					} 
        		}
        	} else if (event.getAction().equals(Action.RIGHT_CLICK_AIR) && player.getInventory().getItemInMainHand().getType().equals(diamond_sword1)) {
        		//Matar
        		if (player.hasPermission("op")) {
				      // Kit items go first, then 100 damage with the player as its own source, far
				      // above the default 20 health even after the iron armour, which stays worn.
				      try {
				    	//Quitar espada de diamante\arco\flecha
			        	player.getInventory().remove(diamond_sword);
			        	player.getInventory().removeItem(arrow);
			        	player.getInventory().removeItem(bow);
				      		
				    	//Matar
				        player.damage(100D, player);
				      } catch (Exception e){
				    	  e.printStackTrace();
				      }
        			} else {
        				//Cooldown
				        if (cooldown_diamond_sword > 0) {
				          try {
				        	  if (event.getAction().equals(Action.RIGHT_CLICK_AIR) && player.getInventory().getItemInMainHand().getType().equals(diamond_sword1)) {
				        		  // The diamond sword has its own Material timer, e.g. 100 ticks
				        		  // reads as 5.0 seconds.
				        		  double segundos = cooldown_diamond_sword / 20D;
				        		  player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path7 + ".Before-Seconds").replaceAll("%plugin_name%", this.plugin.nombre) + segundos + Messages.getString(path7 + ".After-Seconds")));
				        	  }
				          } catch (Exception e){
				        	  e.printStackTrace();
				          }
        			} else {
        				//Matar
				      try {
				    	//Quitar espada de diamante\arco\flecha
			        	player.getInventory().remove(diamond_sword);
			        	player.getInventory().removeItem(arrow);
			        	player.getInventory().removeItem(bow);
				      		
				    	//Matar
				        player.damage(100D, player);
				      } catch (Exception e){
				    	  e.printStackTrace();
				      }       
					} 
        		}
        	} else if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && player.getInventory().getItemInMainHand().getType().equals(diamond_sword1)) {
        		//Matar
        		if (player.hasPermission("op")) {
				      // Block right-click with the diamond sword mirrors the air branch, including
				      // the op shortcut.
				      try {
			        	//Quitar espada de diamante\arco\flecha
			        	player.getInventory().remove(diamond_sword);
			        	player.getInventory().removeItem(arrow);
			        	player.getInventory().removeItem(bow);
				      		
				    	//Matar
				        player.damage(100D, player);
				      } catch (Exception e){
				    	  e.printStackTrace();
				      }
        			 } else {
        				//Cooldown
					     if (cooldown_diamond_sword > 0) {
					      try {
					    	  if (event.getAction().equals(Action.RIGHT_CLICK_BLOCK) && player.getInventory().getItemInMainHand().getType().equals(diamond_sword1)) {
					    		  double segundos = cooldown_diamond_sword / 20D;
					    		  player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.getString(path7 + ".Before-Seconds").replaceAll("%plugin_name%", this.plugin.nombre) + segundos + Messages.getString(path7 + ".After-Seconds")));
					    	  }
					      } catch (Exception e){
					    	  e.printStackTrace();
					      }  
        			} else {
        				//Matar
				      try {
				    	//Quitar espada de diamante\arco\flecha
			        	player.getInventory().remove(diamond_sword);
			        	player.getInventory().removeItem(arrow);
			        	player.getInventory().removeItem(bow);
				      		
				    	//Matar
				        player.damage(100D, player);
				      } catch (Exception e){
				    	  e.printStackTrace();
				      }      
					} 
        		}
        	} 
    	}
    } 
    }
    
    //Volver a dar la espada de hierro
    @EventHandler
    public void respawn(PlayerRespawnEvent event) {
    	// Resets the player to the starting state of PvP mode: iron sword back, armour off, bow,
    	// arrow and diamond sword removed.
    	Player player = event.getPlayer();
    	FileConfiguration config = this.plugin.getConfig();
    	final String path2 = "Config.PvP";
    	
    	if(config.getString(path2).equals("true")) {
    		// The sword goes into slot 2, where the swap put the arrow, before the arrow removal,
    		// so an arrow still there is already replaced.
    		player.getInventory().setItem(2, iron_sword);
    		// Armour slots are emptied whatever they hold, not only the kit pieces.
    		player.getInventory().setHelmet(null);
    		player.getInventory().setChestplate(null);
    		player.getInventory().setLeggings(null);
    		player.getInventory().setBoots(null);
      	
    		//Quitar tools
    		player.getInventory().removeItem(arrow);
    		player.getInventory().removeItem(bow);
    		// remove needs full equality including amount, while removeItem above matches by
    		// similarity and takes one of each.
    		player.getInventory().remove(diamond_sword);
    		
    		return;        		
    	}
    } 
    
    //Quitar armadura si muere
    @EventHandler
    public void muerte(PlayerDeathEvent event) {
    	// For a Player entity getPlayer returns that same player.
    	Player player = event.getEntity().getPlayer();
    	FileConfiguration config = this.plugin.getConfig();
    	final String path2 = "Config.PvP";
    	
    	if(config.getString(path2).equals("true")) {
    		// Los drops ya están hechos cuando llega la muerte: lo que se quita aquí sale también de ellos.
    		event.getDrops().remove(player.getInventory().getHelmet());
    		event.getDrops().remove(player.getInventory().getChestplate());
    		event.getDrops().remove(player.getInventory().getLeggings());
    		event.getDrops().remove(player.getInventory().getBoots());
    		// Kit stacks are matched against the shared fields, so a bow or sword whose meta
    		// differs from the last one built in the interact handler stays in the drops.
    		event.getDrops().remove(arrow);
    		event.getDrops().remove(bow);
    		event.getDrops().remove(diamond_sword);
    		// Slots are emptied only after being matched against the drops, since afterwards the
    		// getters would no longer return the worn pieces.
    		player.getInventory().setHelmet(null);
    		player.getInventory().setChestplate(null);
    		player.getInventory().setLeggings(null);
    		player.getInventory().setBoots(null);
    		
    		//Quitar tools
    		player.getInventory().removeItem(arrow);
    		player.getInventory().removeItem(bow);
    		player.getInventory().remove(diamond_sword);
    		
    		return;        		
    	}
    }
}
