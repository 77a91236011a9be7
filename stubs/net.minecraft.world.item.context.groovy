// Stand-in for Minecraft.
package net.minecraft.world.item.context

import net.minecraft.core.*
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack
import net.minecraft.world.level.Level
import net.minecraft.world.phys.Vec3

@groovy.transform.TupleConstructor
class UseOnContext {
	final Level level
	final Player player
	final ItemStack itemInHand
	final BlockPos clickedPos
	final Direction clickedFace
	final Vec3 clickLocation
	Direction getHorizontalDirection() { player == null ? Direction.NORTH : Direction.fromYRot(player.getYRot()) }
}
