// Stand-in for the Bukkit server API: nombre, lore e irrompible de un objeto, comparados por valor.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private boolean unbreakable;

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<>(lore);
	}

	public void setUnbreakable(boolean unbreakable) {
		this.unbreakable = unbreakable;
	}

	public ItemMeta clone() {
		final ItemMeta copy = new ItemMeta();
		copy.displayName = displayName;
		copy.setLore(lore);
		copy.unbreakable = unbreakable;
		return copy;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) other).displayName) && Objects.equals(lore, ((ItemMeta) other).lore) && unbreakable == ((ItemMeta) other).unbreakable;
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, unbreakable);
	}

	@Override
	public String toString() {
		return "name " + displayName + ", lore " + lore + (unbreakable ? ", unbreakable" : "");
	}
}
