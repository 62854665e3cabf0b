// Stand-in for the Bukkit server API: las cuatro piezas de armadura (null las vacía).
package org.bukkit.inventory;

public class EntityEquipment {

	private ItemStack helmet;
	private ItemStack chestplate;
	private ItemStack leggings;
	private ItemStack boots;

	static ItemStack copy(ItemStack item) {
		return item == null ? null : item.clone();
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	/**
	 * Unlike Bukkit, this stub stores a copy, so later changes to the passed stack are not seen.
	 */
	public void setHelmet(ItemStack helmet) {
		this.helmet = copy(helmet);
	}

	public ItemStack getChestplate() {
		return chestplate;
	}

	public void setChestplate(ItemStack chestplate) {
		this.chestplate = copy(chestplate);
	}

	public ItemStack getLeggings() {
		return leggings;
	}

	public void setLeggings(ItemStack leggings) {
		this.leggings = copy(leggings);
	}

	public ItemStack getBoots() {
		return boots;
	}

	public void setBoots(ItemStack boots) {
		this.boots = copy(boots);
	}
}
