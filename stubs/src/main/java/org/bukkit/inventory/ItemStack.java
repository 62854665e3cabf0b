// Stand-in for the Bukkit server API: un montón de objetos del mismo material.
package org.bukkit.inventory;

import java.util.EnumMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private ItemMeta meta = new ItemMeta();
	private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	/**
	 * Stores any level on any item; Bukkit's addEnchantment throws IllegalArgumentException for an
	 * out-of-range level or an enchantment that cannot go on the item.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		enchantments.put(enchantment, level);
	}

	// Igual salvo en la cantidad.
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && meta.equals(other.meta) && enchantments.equals(other.enchantments);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, meta, enchantments);
	}

	public ItemStack clone() {
		final ItemStack copy = new ItemStack(type, amount);
		copy.meta = meta.clone();
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	@Override
	public String toString() {
		return type + " x" + amount + ", " + meta + (enchantments.isEmpty() ? "" : ", enchantments " + enchantments);
	}
}
