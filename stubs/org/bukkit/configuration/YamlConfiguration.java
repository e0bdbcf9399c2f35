// Stand-in for the Bukkit API, not the real server.
package org.bukkit.configuration;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** A plug-in's config.yml, read with dotted keys; a key missing there is read from the defaults. */
public class YamlConfiguration {

	private Object values;
	private final Object defaults;

	/** A file that is missing or can't be read counts as empty. */
	public YamlConfiguration(File file, InputStream defaults) {
		this.defaults = new Yaml().load(defaults);
		try (InputStream in = new FileInputStream(file)) {
			values = new Yaml().load(in);
		} catch (IOException ex) {
			values = null;
		}
	}

	public YamlConfiguration options() {
		return this;
	}

	/** Only saving copies the defaults into the file, and the stand-in never saves. */
	public void copyDefaults(boolean copy) {
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object node, String path) {
		for (String key : path.split("\\.")) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
		}
		return node;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}
}
