// Stand-in for Minecraft.
package net.minecraft.advancements.triggers

class CriteriaTriggers {
	public static final ItemUsedOnLocationTrigger PLACED_BLOCK = new ItemUsedOnLocationTrigger()
}

class ItemUsedOnLocationTrigger {
	void trigger(player, pos, stack) {}
}
