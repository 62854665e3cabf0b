// Stand-in for the Bukkit server API: un jugador, con posición, vida, inventario y cooldowns.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	private final PlayerInventory inventory = new PlayerInventory();
	private final Map<Material, Integer> cooldowns = new EnumMap<>(Material.class);
	private Location location;
	private boolean op;
	private double health = 20;

	public Player(String name, Location location) {
		super(name);
		this.location = location;
	}

	public void sendRawMessage(String message) {
		sendMessage(message);
	}

	// Sin permisos registrados, cada permiso lo tiene solo un operador.
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public Location getLocation() {
		// Location no cambia, así que se puede compartir.
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public boolean teleport(Location location) {
		this.location = location;
		return true;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public EntityEquipment getEquipment() {
		return inventory;
	}

	// En ticks; aquí no bajan con el tiempo.
	public int getCooldown(Material material) {
		return cooldowns.getOrDefault(material, 0);
	}

	public void setCooldown(Material material, int ticks) {
		cooldowns.put(material, ticks);
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	// Con la vida a 0 el jugador muere, como en un servidor sin keepInventory: los drops se hacen del
	// inventario, el servidor llama a PlayerDeathEvent, vacía el inventario y tira lo que quede en los drops.
	public void damage(double amount, Player source) {
		if (health > 0) {
			health = Math.max(0, health - amount);
			if (health == 0) {
				final List<ItemStack> drops = new ArrayList<>();
				// Drops come only from slots 0-35 and armour; Bukkit's also include the off-hand
				// item.
				for (int i = 0; i < 36; i++) {
					drops.add(inventory.getItem(i));
				}
				drops.addAll(Arrays.asList(inventory.getHelmet(), inventory.getChestplate(), inventory.getLeggings(), inventory.getBoots()));
				drops.removeIf(item -> item == null);
				drops.replaceAll(ItemStack::clone);
				Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this, drops));
				inventory.clear();
				getWorld().getDroppedItems().addAll(drops);
			}
		}
	}

	public Player getPlayer() {
		return this;
	}
}
