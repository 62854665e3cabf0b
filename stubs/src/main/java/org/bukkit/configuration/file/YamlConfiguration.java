// Stand-in for the Bukkit server API: configuración leída de YAML con snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	// Un archivo que falta da una configuración vacía.
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		final YamlConfiguration config = new YamlConfiguration();
		// Bad YAML throws here; Bukkit logs it instead.
		final Map<String, Object> data = new Yaml().load(reader);
		if (data != null) {
			config.root = data;
		}
		return config;
	}
}
