// Stand-in for the Minecraft server's world: ground of one material from y 0 up to a height,
// air elsewhere, plus the blocks set since.
package org.bukkit;

import java.util.*;
import java.util.stream.Collectors;

import org.bukkit.block.Block;
import org.bukkit.generator.BlockPopulator;

public class World
{
	final String name;
	final Material ground;
	final int height;
	final List<BlockPopulator> populators = new ArrayList<>();
	public final Map<List<Integer>, Material> placed = new HashMap<>();

	public World(String name, Material ground, int height) {
		this.name = name;
		this.ground = ground;
		this.height = height;
	}

	public int getBlockTypeIdAt(int x, int y, int z)
	{
		Material type = placed.get(Arrays.asList(x, y, z));
		if (type == null) type = y >= 0 && y < height ? ground : Material.AIR;
		return type.getId();
	}

	public Block getBlockAt(int x, int y, int z)
	{
		return new Block(this, Arrays.asList(x, y, z));
	}

	public List<BlockPopulator> getPopulators() { return populators; }

	// Generating a chunk runs the world's populators on it.
	public void generateChunk(int x, int z)
	{
		// A fresh unseeded Random per call here; the server seeds it from the world and chunk.
		for (BlockPopulator populator : populators) populator.populate(this, new Random(), new Chunk(x, z));
	}

	// For each type of block set since the world was made: how many, and their lowest and highest y.
	public Map<Material, IntSummaryStatistics> placedHeights()
	{
		return placed.entrySet().stream().collect(Collectors.groupingBy(Map.Entry::getValue, () -> new EnumMap<>(Material.class), Collectors.summarizingInt(entry -> entry.getKey().get(1))));
	}
}
