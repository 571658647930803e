// Stand-in for the Minecraft server's settings: a YAML file read with SnakeYAML; a setting left out reads as 0.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	final Map<String, Object> values;

	public FileConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			values = new Yaml().load(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public int getInt(String path)
	{
		Object value = values == null ? null : values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
