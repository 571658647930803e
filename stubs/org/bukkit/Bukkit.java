// Stand-in for the Minecraft server: makes an overworld and a Nether, loads the plug-in that
// plugin.yml names, generates a square of chunks in each world and prints the ore they got.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit
{
	static final List<World> worlds = new ArrayList<>();

	/**
	 * Returns the live list here; the server returns a copy.
	 */
	public static List<World> getWorlds() { return worlds; }

	// Makes the worlds, then creates the class that plugin.yml names as main and enables it.
	public static void start() throws Exception
	{
		worlds.clear();
		worlds.add(new World("world", Material.STONE, 64));
		worlds.add(new World("world_nether", Material.NETHERRACK, 128));
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.enable(new File("plugins", description.get("name")));
	}

	public static void main(String[] args) throws Exception
	{
		int side = args.length > 0 ? Integer.parseInt(args[0]) : 8;
		start();
		for (World world : worlds) {
			for (int x = 0; x < side; x++) for (int z = 0; z < side; z++) world.generateChunk(x, z);
			world.placedHeights().forEach((type, heights) -> System.out.println(world.name + " " + type + ": " + heights.getCount() + " blocks, y " + heights.getMin() + " to " + heights.getMax()));
		}
	}
}
