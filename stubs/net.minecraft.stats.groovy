// Stand-in for Minecraft.
package net.minecraft.stats

class Stats {
	public static final StatType ITEM_USED = new StatType()
}

class StatType {
	List get(value) { [this, value] }
}
