// Stand-in for Registrate.
package com.tterrag.registrate

import com.tterrag.registrate.util.entry.BlockEntry
import groovy.transform.TupleConstructor
import java.util.function.*
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.ResourceLocation
import net.minecraft.world.item.Item
import net.minecraft.world.level.block.Block

@TupleConstructor
class AbstractRegistrate<S extends AbstractRegistrate<S>> {
	final String modid
	public <T extends Block> BlockBuilder<T> block(String name, Function<Block.Properties, T> factory) { new BlockBuilder<T>(modid, name, factory) }
}

@TupleConstructor
class BlockBuilder<T extends Block> {
	final modid, name, factory
	private blockProperties = new Block.Properties(), itemFactory
	private final callbacks = []
	BlockBuilder<T> properties(UnaryOperator<Block.Properties> operator) { blockProperties = operator.apply(blockProperties); this }
	BlockBuilder<T> onRegister(Consumer<? super T> callback) { callbacks << callback; this }
	ItemBuilder<T> item(BiFunction<? super T, Item.Properties, ? extends Item> factory) { itemFactory = factory; new ItemBuilder<T>(this) }
	BlockEntry<T> register() {
		T block = BuiltInRegistries.BLOCK.register(new ResourceLocation(modid, name), factory.apply(blockProperties))
		callbacks*.accept(block)
		new BlockEntry<T>(block, itemFactory?.apply(block, new Item.Properties()))
	}
}

@TupleConstructor
class ItemBuilder<T extends Block> {
	final BlockBuilder<T> parent
	BlockBuilder<T> build() { parent }
}
