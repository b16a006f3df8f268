package org.bukkit.configuration.file;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration, read by SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {
	YamlConfiguration(Object yaml) {
		super(yaml);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try {
			return new YamlConfiguration(new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
		} catch (IOException e) {
			// A read failure throws here, whereas Bukkit returns an empty configuration.
			throw new UncheckedIOException(e);
		}
	}
}
