// Stand-in for NeoForge.
package net.neoforged.neoforge.event.entity.player

import net.minecraft.world.item.context.UseOnContext
import net.neoforged.bus.api.Event
import net.neoforged.bus.api.ICancellableEvent

@groovy.transform.TupleConstructor
class UseItemOnBlockEvent extends Event implements ICancellableEvent {
	final UseOnContext useOnContext
	final UsePhase usePhase
	def cancellationResult
	void cancelWithResult(result) { setCanceled(true); cancellationResult = result }
	enum UsePhase { ITEM_BEFORE_BLOCK, BLOCK, ITEM_AFTER_BLOCK }
}
