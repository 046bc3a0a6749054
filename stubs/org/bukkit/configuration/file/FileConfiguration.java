// Stand-in for the Bukkit API's FileConfiguration: the keys of one YAML file, read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null) {
				values.putAll(loaded);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public double getDouble(String path) {
		String value = getString(path);
		// A text value is parsed here and throws if it is not numeric, while Bukkit gives the
		// default for any non-number.
		return value == null ? 0 : Double.parseDouble(value);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}
}
