// Stand-in for the Minecraft server's block types; a type's id is its place in this list.
package org.bukkit;

public enum Material
{
	AIR, STONE, NETHERRACK, COAL_ORE, IRON_ORE, GOLD_ORE, REDSTONE_ORE, DIAMOND_ORE, LAPIS_ORE, EMERALD_ORE;

	/**
	 * Ids here are list places, not Bukkit's block ids.
	 */
	public int getId()
	{
		return ordinal();
	}
}
