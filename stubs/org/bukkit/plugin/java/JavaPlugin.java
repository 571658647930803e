// Stand-in for the Minecraft server's plug-in base: its settings live in <data folder>/config.yml.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin
{
	File configFile;
	FileConfiguration config;

	public abstract void onEnable();

	// What the server does to start a plug-in whose settings live in dataFolder.
	public void enable(File dataFolder)
	{
		configFile = new File(dataFolder, "config.yml");
		onEnable();
	}

	// Copies the config.yml of the plug-in's jar into its data folder when none is there.
	public void saveDefaultConfig()
	{
		if (configFile.exists()) return;
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfiguration getConfig()
	{
		// Unlike Bukkit, no jar config.yml defaults back missing keys.
		if (config == null) config = new FileConfiguration(configFile);
		return config;
	}
}
