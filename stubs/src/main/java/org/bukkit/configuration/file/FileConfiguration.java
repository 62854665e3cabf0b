// Stand-in for the Bukkit server API: configuración en secciones anidadas, con rutas separadas por puntos.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	protected Map<String, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private boolean copyDefaults;

	// El texto del valor (también el de una sección), si no el del valor por defecto, si no null.
	public String getString(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		if (value != null) {
			return String.valueOf(value);
		}
		return defaults == null ? null : defaults.getString(path);
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		final String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// A null value stays as a key here, while Bukkit removes the key.
		section.put(keys[keys.length - 1], value);
	}

	// Las opciones se guardan aquí mismo: options().copyDefaults(true).
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			copyInto(defaults.root, root);
		}
		final DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml(options).dump(root));
	}

	// Copia las claves que faltan, sección por sección.
	@SuppressWarnings("unchecked")
	private static void copyInto(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			final Object present = to.get(entry.getKey());
			if (entry.getValue() instanceof Map && (present == null || present instanceof Map)) {
				to.putIfAbsent(entry.getKey(), new LinkedHashMap<String, Object>());
				copyInto((Map<String, Object>) entry.getValue(), (Map<String, Object>) to.get(entry.getKey()));
			} else if (present == null) {
				to.put(entry.getKey(), entry.getValue());
			}
		}
	}
}
