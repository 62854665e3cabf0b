// Stand-in for the Bukkit server API: un jugador, con posición, vida, inventario y cooldowns.
package org.bukkit.entity;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.EntityEquipment;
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

	// Con la vida a 0 el jugador muere y el servidor llama a PlayerDeathEvent.
	public void damage(double amount, Player source) {
		if (health > 0) {
			health = Math.max(0, health - amount);
			if (health == 0) {
				Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(this));
			}
		}
	}

	public Player getPlayer() {
		return this;
	}
}
