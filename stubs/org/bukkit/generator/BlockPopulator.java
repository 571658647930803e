// Stand-in for the Minecraft server's populator: run on each chunk that a world generates.
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.World;

public abstract class BlockPopulator
{
	public abstract void populate(World world, Random random, Chunk chunk);
}
