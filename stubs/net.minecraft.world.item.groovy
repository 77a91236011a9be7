// Stand-in for Minecraft.
package net.minecraft.world.item

import net.minecraft.world.InteractionResult
import net.minecraft.world.item.context.UseOnContext
import net.minecraft.world.level.block.Block
import net.neoforged.neoforge.common.NeoForge
import net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent

class Item {
	Item(properties) {}
	InteractionResult useOn(UseOnContext context) { InteractionResult.PASS }
	static class Properties {}
}

class BlockItem extends Item {
	final Block block
	BlockItem(Block block, properties) { super(properties); this.block = block }
	InteractionResult useOn(UseOnContext context) {
		context.level.setBlock(context.clickedPos.relative(context.clickedFace), block.defaultBlockState(), Block.UPDATE_ALL_IMMEDIATE)
		context.itemInHand.consume(1, context.player)
		InteractionResult.SUCCESS
	}
}

@groovy.transform.TupleConstructor
class ItemStack {
	final Item item
	int count
	void consume(int amount, entity) { count -= amount }
	InteractionResult useOn(UseOnContext context) {
		for (phase in UseItemOnBlockEvent.UsePhase.values()) {
			def event = NeoForge.EVENT_BUS.post(new UseItemOnBlockEvent(context, phase))
			if (event.isCanceled()) return event.cancellationResult
		}
		item.useOn(context)
	}
}
