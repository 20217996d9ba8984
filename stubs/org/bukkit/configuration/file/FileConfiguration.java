// Stand-in for the Bukkit API: config.yml's live values and bundled defaults.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(File file, InputStream defaults) {
		try (InputStream in = file.exists() ? new FileInputStream(file) : null) {
			this.values = read(in);
			this.defaults = read(defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = in == null ? null : new Yaml().load(in);
		return map == null ? new HashMap<>() : map;
	}

	/**
	 * Reads only the loaded values. A key missing from the file is false here until
	 * copyDefaults(true) is called, whereas Bukkit falls back to the defaults.
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) defaults.forEach(values::putIfAbsent);
		return this;
	}
}
