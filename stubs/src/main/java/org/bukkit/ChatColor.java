// Stand-in for the Bukkit server API: códigos de color del chat.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	private ChatColor() {
	}

	// El carácter elegido delante de un código de color o formato (0-9 a-f k-o r) pasa a ser '§'.
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Unlike Bukkit, the code letter keeps its case.
		return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
