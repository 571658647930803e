// Stand-in for the Minecraft server's block: one place in a world, whose type can be set.
package org.bukkit.block;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.World;

public class Block
{
	final World world;
	final List<Integer> position;

	public Block(World world, List<Integer> position) {
		this.world = world;
		this.position = position;
	}

	public void setType(Material type)
	{
		// No physics update here, unlike Bukkit's setType.
		world.placed.put(position, type);
	}
}
