// Stand-in for the Minecraft server's chunk: its place in chunk coordinates.
package org.bukkit;

public class Chunk
{
	final int x, z;

	public Chunk(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int getX() { return x; }
	public int getZ() { return z; }
}
