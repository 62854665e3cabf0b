// Stand-in for the Bukkit server API: recibe un valor.
package org.bukkit.util;

public interface Consumer<T> {

	void accept(T t);
}
