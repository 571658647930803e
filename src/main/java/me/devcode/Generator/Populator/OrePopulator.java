/*
 * Scatters ore clumps through each generated chunk. For each of seven ore types, populate reads an
 * attempt count and a height range from the OreGenerator singleton on every call. It then picks an
 * origin and hands it to createClump, which replaces stone or netherrack along a short chain of
 * ellipsoids. The x/z positions and clump shapes come from the class's own rng field, while y
 * comes from the Random passed in by the populator call.
 */
package me.devcode.Generator.Populator;

import java.util.Random;

import me.devcode.Generator.OreGenerator;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.generator.BlockPopulator;

public class OrePopulator extends BlockPopulator 
{
	/**
	 * The generator is unseeded and kept per instance, so clump placement and shape do not repeat
	 * for the same world seed; only the origin heights follow the supplied Random.
	 */
	Random rng = new Random();

	public OrePopulator() {
	}

	// Sweeps a series of ellipsoids along a random line through the origin and replaces stone or netherrack inside them with the ore.
	private void createClump(World world, Material oreType, int maxBlocks, int originX, int originY, int originZ)
	{
		// An arc in [0, π) sets the clump's horizontal direction, and the two endpoints sit
		// mirrored about the origin shifted by spread(). For example, with maxBlocks 7 and arc
		// π/2, x1 = originX + 8 + 0.875 and x2 = originX + 8 - 0.875, while z1 and z2 both stay
		// near originZ + 8.
		float arc = rng.nextFloat() * (float) Math.PI;
		double x1 = originX + spread() + Math.sin(arc) * maxBlocks / 8.0D;
		double x2 = originX + spread() - Math.sin(arc) * maxBlocks / 8.0D;
		double z1 = originZ + spread() + Math.cos(arc) * maxBlocks / 8.0D;
		double z2 = originZ + spread() - Math.cos(arc) * maxBlocks / 8.0D;
		// nextInt(3) - 2 moves each endpoint height by -2, -1 or 0 from originY.
		double y1 = originY + rng.nextInt(yRange()) - yBias();
		double y2 = originY + rng.nextInt(yRange()) - yBias();

		// The loop takes maxBlocks + 1 evenly spaced centres from endpoint 1 (i = 0) to endpoint 2
		// (i = maxBlocks).
		for (int i = 0; i <= maxBlocks; i++)
		{
			double x = x1 + ((x2 - x1) * i) / maxBlocks;
			double y = y1 + ((y2 - y1) * i) / maxBlocks;
			double z = z1 + ((z2 - z1) * i) / maxBlocks;

			double growthRate = rng.nextDouble() * maxBlocks / 16.0D;
			// The sine term is 0 at both ends and near 1 in the middle, so the chain is thickest
			// at its centre. With maxBlocks 7, growthRate is below 0.4375, so the size is between
			// 1 and 1.4375 at i = 0 and up to about 1.87 near the middle. sizeX also serves as the
			// z size, so each horizontal cross-section is a circle.
			double sizeX = ((Math.sin(i * (float) Math.PI / maxBlocks) + 1.0F) * growthRate + 1.0D);
			double sizeY = ((Math.sin(i * (float) Math.PI / maxBlocks) + 1.0F) * growthRate + 1.0D);

			int minX = (int) Math.floor(x - sizeX / 2.0D);
			int minY = (int) Math.floor(y - sizeY / 2.0D);
			int minZ = (int) Math.floor(z - sizeX / 2.0D);

			int maxX = (int) Math.floor(x + sizeX / 2.0D);
			int maxY = (int) Math.floor(y + sizeY / 2.0D);
			int maxZ = (int) Math.floor(z + sizeX / 2.0D);

			for (int blockX = minX; blockX <= maxX; blockX++)
			{
				double xOffset = (blockX + 0.5D - x) / (sizeX / 2.0D);
				// Blocks whose x offset alone already lies outside the ellipsoid are skipped
				// before the y and z loops run.
				if (xOffset * xOffset >= 1.0D) continue;
				for (int blockY = minY; blockY <= maxY; blockY++)
				{
					double yOffset = (blockY + 0.5D - y) / (sizeY / 2.0D);
					if (xOffset * xOffset + yOffset * yOffset >= 1.0D) continue;
					for (int blockZ = minZ; blockZ <= maxZ; blockZ++)
					{
						double zOffset = (blockZ + 0.5D - z) / (sizeX / 2.0D);
						if ((xOffset * xOffset + yOffset * yOffset + zOffset * zOffset) < 1.0D)
						{
							// Only stone and netherrack are replaced, compared by numeric id, so
							// air, other ores and other blocks inside the ellipsoid are left
							// unchanged.
							if ((world.getBlockTypeIdAt(blockX, blockY, blockZ) == Material.STONE.getId()) || (world.getBlockTypeIdAt(blockX, blockY, blockZ) == Material.NETHERRACK.getId())) 
							{
								world.getBlockAt(blockX, blockY, blockZ).setType(oreType);
							}
						}
					}
				}
			}
		} 
	}

	public void populate(World world, Random random, Chunk chunk)
	{
		// Chunk coordinates become block coordinates; for example, chunk x 3 starts at block x 48.
		int distX = chunk.getX() * chunkSize();
		int distZ = chunk.getZ() * chunkSize();

		// The value read here is the number of clump attempts per chunk; zero or a negative value
		// gives no clumps.
		for (int i = 0; i < OreGenerator.getInstance().coalChance; i++)
		{
			int originX = distX + rng.nextInt(chunkSize());
			int originZ = distZ + rng.nextInt(chunkSize());

			int originY = OreGenerator.numberInRange(random, OreGenerator.getInstance().coalMinY, OreGenerator.getInstance().coalMaxY);

			createClump(world, Material.COAL_ORE, smallClumpSize(), originX, originY, originZ);
		}
		for (int i = 0; i < OreGenerator.getInstance().ironChance; i++)
		{
			int originX = distX + rng.nextInt(chunkSize());
			int originZ = distZ + rng.nextInt(chunkSize());

			int originY = OreGenerator.numberInRange(random, OreGenerator.getInstance().ironMinY, OreGenerator.getInstance().ironMaxY);

			createClump(world, Material.IRON_ORE, smallClumpSize(), originX, originY, originZ);
		}
		for (int i = 0; i < OreGenerator.getInstance().goldChance; i++)
		{
			int originX = distX + rng.nextInt(chunkSize());
			int originZ = distZ + rng.nextInt(chunkSize());

			int originY = OreGenerator.numberInRange(random, OreGenerator.getInstance().goldMinY, OreGenerator.getInstance().goldMaxY);

			createClump(world, Material.GOLD_ORE, smallClumpSize(), originX, originY, originZ);
		}
		for (int i = 0; i < OreGenerator.getInstance().redstoneChance; i++)
		{
			int originX = distX + rng.nextInt(chunkSize());
			int originZ = distZ + rng.nextInt(chunkSize());

			int originY = OreGenerator.numberInRange(random, OreGenerator.getInstance().redstoneMinY, OreGenerator.getInstance().redstoneMaxY);

			createClump(world, Material.REDSTONE_ORE, smallClumpSize(), originX, originY, originZ);
		}
		for (int i = 0; i < OreGenerator.getInstance().diamondChance; i++)
		{
			int originX = distX + rng.nextInt(chunkSize());
			int originZ = distZ + rng.nextInt(chunkSize());

			int originY = OreGenerator.numberInRange(random, OreGenerator.getInstance().diamondMinY, OreGenerator.getInstance().diamondMaxY);

			// Diamond, lapis and emerald use largeClumpSize, which is 6 steps, while coal, iron,
			// gold and redstone use smallClumpSize, which is 7.
			createClump(world, Material.DIAMOND_ORE, largeClumpSize(), originX, originY, originZ);
		}
		for (int i = 0; i < OreGenerator.getInstance().lapisChance; i++)
		{
			int originX = distX + rng.nextInt(chunkSize());
			int originZ = distZ + rng.nextInt(chunkSize());

			int originY = OreGenerator.numberInRange(random, OreGenerator.getInstance().lapisMinY, OreGenerator.getInstance().lapisMaxY);

			createClump(world, Material.LAPIS_ORE, largeClumpSize(), originX, originY, originZ);
		}
		for (int i = 0; i < OreGenerator.getInstance().emeraldChance; i++)
		{
			int originX = distX + rng.nextInt(chunkSize());
			int originZ = distZ + rng.nextInt(chunkSize());

			int originY = OreGenerator.numberInRange(random, OreGenerator.getInstance().emeraldMinY, OreGenerator.getInstance().emeraldMaxY);

			createClump(world, Material.EMERALD_ORE, largeClumpSize(), originX, originY, originZ);
		}
	}
	
	/**
	 * Because both endpoints are shifted by 8, an origin chosen 0 to 15 blocks into the chunk puts
	 * the clump 8 to 23 blocks in, so blocks can reach past the current chunk's edge.
	 */
	private static int spread() { return 8; }
	private static int yRange() { return 3; }
	private static int yBias() { return 2; }
	private static int chunkSize() { return 16; }
	private static int smallClumpSize() { return 7; }
	private static int largeClumpSize() { return 6; }
}
