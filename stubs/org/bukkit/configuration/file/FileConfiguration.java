package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's configuration: maps with text keys, reached by dotted paths. */
public class FileConfiguration {
	private final Map<String, Object> map = new LinkedHashMap<>();

	/** Takes what SnakeYAML read, each key as text as in Bukkit. */
	FileConfiguration(Object yaml) {
		if (yaml instanceof Map) {
			((Map<?, ?>) yaml).forEach((key, value) -> map.put(String.valueOf(key), value instanceof Map ? new FileConfiguration(value).map : value));
		}
	}

	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		}
		section.put(keys[keys.length - 1], value);
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		return Objects.toString(get(path), null);
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public FileConfiguration getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new FileConfiguration(value) : null;
	}

	/**
	 * The deep flag is ignored, so only top-level keys come back. Bukkit's getKeys(true) also
	 * lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}

	public void save(File file) throws IOException {
		Files.write(file.toPath(), new Yaml().dump(map).getBytes(StandardCharsets.UTF_8));
	}
}
