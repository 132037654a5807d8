// Stand-in for Bukkit's FileConfiguration: YAML read with SnakeYAML, dotted paths, and the bundled file for missing keys.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Object values;
	private final Object defaults;

	public FileConfiguration(InputStream values, InputStream defaults) throws IOException {
		this.values = read(values);
		this.defaults = read(defaults);
	}

	private static Object read(InputStream in) throws IOException {
		if (in == null) {
			return null;
		}
		try (InputStream stream = in) {
			return new Yaml().load(stream);
		}
	}

	private static Object get(Object node, String path) {
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	public String getString(String path) {
		Object value = get(values, path);
		if (value == null) {
			value = get(defaults, path);
		}
		return value == null ? null : value.toString();
	}

	public Options options() {
		return new Options();
	}

	public static class Options {

		/**
		 * Always false here, and there is no setter; Bukkit reports whatever copyDefaults(boolean)
		 * last set.
		 */
		public boolean copyDefaults() {
			return false;
		}
	}
}
