/*
 * Starts the server so the plug-in is enabled, generates 36 chunks in each world and compares
 * placed ore heights with the bounds the plug-in loaded. One test rewrites config.yml between two
 * starts, and removeConfig deletes it after each test so the next one begins from the bundled
 * defaults.
 */
package me.devcode.Generator;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.junit.After;
import org.junit.Test;

public class OreGeneratorTest
{
	/**
	 * Relative to the working directory; it must be the file saveDefaultConfig writes for this
	 * plug-in.
	 */
	static final File config = new File("plugins/OreGenerator/config.yml");

	@After
	public void removeConfig()
	{
		config.delete();
		config.getParentFile().delete();
		config.getParentFile().getParentFile().delete();
	}

	static Map<Material, IntSummaryStatistics> generate(World world)
	{
		for (int x = 0; x < 6; x++) for (int z = 0; z < 6; z++) world.generateChunk(x, z);
		return world.placedHeights();
	}

	// A clump starts up to 2 below the height drawn and spreads about a block.
	static void assertNear(IntSummaryStatistics heights, int minY, int maxY)
	{
		assertTrue(heights.getMin() >= minY - 3 && heights.getMax() <= maxY + 1);
	}

	@Test
	public void startPlacesEveryOreWithinItsHeightsInBothWorlds() throws Exception
	{
		Bukkit.start();
		OreGenerator plugin = OreGenerator.getInstance();
		Material[] ores = { Material.COAL_ORE, Material.IRON_ORE, Material.GOLD_ORE, Material.REDSTONE_ORE, Material.DIAMOND_ORE, Material.LAPIS_ORE, Material.EMERALD_ORE };
		// Min and max pairs in the same order as ores, so ore i reads indexes 2i and 2i+1, for
		// example gold at 4 and 5.
		int[] heights = { plugin.coalMinY, plugin.coalMaxY, plugin.ironMinY, plugin.ironMaxY, plugin.goldMinY, plugin.goldMaxY, plugin.redstoneMinY, plugin.redstoneMaxY, plugin.diamondMinY, plugin.diamondMaxY, plugin.lapisMinY, plugin.lapisMaxY, plugin.emeraldMinY, plugin.emeraldMaxY };
		for (World world : Bukkit.getWorlds())
		{
			Map<Material, IntSummaryStatistics> placed = generate(world);
			// An ore that was never placed gives null here, so assertNear throws and the test
			// fails; every ore must appear.
			for (int i = 0; i < ores.length; i++) assertNear(placed.get(ores[i]), heights[2 * i], heights[2 * i + 1]);
		}
		assertTrue(Bukkit.getWorlds().get(0).placedHeights().values().stream().allMatch(overworld -> overworld.getMax() < 64));
	}

	@Test
	public void editedConfigTakesEffectOnTheNextStart() throws Exception
	{
		Bukkit.start();
		// Keys left out read as 0 and iron is set to -1, so gold is expected to be the only ore
		// placed; with bounds 30 and 32 its blocks must lie in y 27 to 33.
		Files.write(config.toPath(), Arrays.asList("coalChance: 0", "ironChance: -1", "goldChance: 20", "goldMinY: 30", "goldMaxY: 32"));
		Bukkit.start();
		for (World world : Bukkit.getWorlds())
		{
			Map<Material, IntSummaryStatistics> placed = generate(world);
			assertEquals(EnumSet.of(Material.GOLD_ORE), placed.keySet());
			assertNear(placed.get(Material.GOLD_ORE), 30, 32);
		}
	}

	@Test
	public void numberInRangeReachesBothEndsAndNeverPassesThem()
	{
		Random random = new Random();
		Set<Integer> drawn = new HashSet<>();
		// nextInt(6) plus -2 spans -2 to 3, and 1000 draws make missing any of the six values
		// vanishingly unlikely.
		for (int i = 0; i < 1000; i++) drawn.add(OreGenerator.numberInRange(random, -2, 3));
		assertEquals(new HashSet<>(Arrays.asList(-2, -1, 0, 1, 2, 3)), drawn);
	}
}
