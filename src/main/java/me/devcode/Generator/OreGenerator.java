/*
 * Loads per-ore clump counts and height bounds from config.yml on enable, then adds an
 * OrePopulator to each world loaded at that moment. The running instance is published through
 * getInstance, and numberInRange draws an inclusive random integer.
 */
package me.devcode.Generator;

import java.util.Random;

import me.devcode.Generator.Populator.OrePopulator;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.plugin.java.JavaPlugin;

public class OreGenerator extends JavaPlugin 
{
	/**
	 * Null until onEnable runs; each later enable replaces it with the newest instance.
	 */
	private static OreGenerator instance;

	// For each ore: clumps per chunk, and the lowest and highest height of a clump.
	public int coalChance, coalMinY, coalMaxY;
	public int ironChance, ironMinY, ironMaxY;
	public int goldChance, goldMinY, goldMaxY;
	public int redstoneChance, redstoneMinY, redstoneMaxY;
	public int diamondChance, diamondMinY, diamondMaxY;
	public int lapisChance, lapisMinY, lapisMaxY;
	public int emeraldChance, emeraldMinY, emeraldMaxY;

	public static OreGenerator getInstance() {
		return instance;
	}

	// A number from min to max, both included.
	public static int numberInRange(Random random, int min, int max)
	{
		// nextInt(max - min + 1) yields 0 to max - min, so min 5 and max 12 give 5 to 12; equal
		// bounds always return min, and max below min makes the bound zero or negative, which
		// nextInt rejects with IllegalArgumentException.
		return min + random.nextInt(max - min + 1);
	}

	public void onEnable()
	{
		instance = this;
		// Copies the bundled defaults only when no config.yml exists, so an edited file survives
		// restarts; keys missing from it read as 0.
		saveDefaultConfig();

		coalChance = getConfig().getInt("coalChance");
		coalMinY = getConfig().getInt("coalMinY");
		coalMaxY = getConfig().getInt("coalMaxY");
		ironChance = getConfig().getInt("ironChance");
		ironMinY = getConfig().getInt("ironMinY");
		ironMaxY = getConfig().getInt("ironMaxY");
		goldChance = getConfig().getInt("goldChance");
		goldMinY = getConfig().getInt("goldMinY");
		goldMaxY = getConfig().getInt("goldMaxY");
		redstoneChance = getConfig().getInt("redstoneChance");
		redstoneMinY = getConfig().getInt("redstoneMinY");
		redstoneMaxY = getConfig().getInt("redstoneMaxY");
		diamondChance = getConfig().getInt("diamondChance");
		diamondMinY = getConfig().getInt("diamondMinY");
		diamondMaxY = getConfig().getInt("diamondMaxY");
		lapisChance = getConfig().getInt("lapisChance");
		lapisMinY = getConfig().getInt("lapisMinY");
		lapisMaxY = getConfig().getInt("lapisMaxY");
		emeraldChance = getConfig().getInt("emeraldChance");
		emeraldMinY = getConfig().getInt("emeraldMinY");
		emeraldMaxY = getConfig().getInt("emeraldMaxY");

		// Only worlds already loaded at this point get the populator.
		for (World world : Bukkit.getWorlds())
		{
			world.getPopulators().add(new OrePopulator());
		}
	}
}
