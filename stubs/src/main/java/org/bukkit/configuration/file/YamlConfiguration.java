// Stand-in for Bukkit's YAML configuration, read through snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		// Unlike Bukkit, malformed YAML throws here instead of being logged.
		try(FileReader reader = new FileReader(file)) {
			Map<String, Object> values = new Yaml().load(reader);
			if(values != null) {
				cfg.values.putAll(values);
			}
		}catch(IOException x) {
		}
		return cfg;
	}
}
