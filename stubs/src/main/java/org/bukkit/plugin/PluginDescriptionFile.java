// Stand-in for the Bukkit server API: lo que dice plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

	private final Map<String, Object> yml;

	/**
	 * A missing name, version or main gives the text "null" here; Bukkit throws
	 * InvalidDescriptionException instead.
	 */
	public PluginDescriptionFile(InputStream stream) {
		yml = new Yaml().load(stream);
	}

	public String getName() {
		return String.valueOf(yml.get("name"));
	}

	public String getVersion() {
		return String.valueOf(yml.get("version"));
	}

	public String getMain() {
		return String.valueOf(yml.get("main"));
	}

	@SuppressWarnings("unchecked")
	public Set<String> getCommands() {
		final Object commands = yml.get("commands");
		return commands instanceof Map ? ((Map<String, ?>) commands).keySet() : Set.of();
	}
}
