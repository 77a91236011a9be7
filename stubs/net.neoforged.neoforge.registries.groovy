// Stand-in for NeoForge.
package net.neoforged.neoforge.registries

import groovy.transform.TupleConstructor
import java.util.function.Supplier
import net.minecraft.resources.ResourceLocation
import net.neoforged.bus.api.*

class RegisterEvent extends Event {}

@TupleConstructor
class DeferredHolder<R, T extends R> {
	final id, factory
	private T value
	T get() { Objects.requireNonNull(value, "Registry entry not present: $id") }
}

@TupleConstructor
class DeferredRegister<T> {
	final namespace
	private final entries = []
	static <T> DeferredRegister<T> create(registryKey, String namespace) { new DeferredRegister<T>(namespace) }
	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
		def holder = new DeferredHolder<T, I>(new ResourceLocation(namespace, name), factory)
		entries << holder
		holder
	}
	void register(IEventBus bus) { bus.addListener(RegisterEvent) { entries.each { it.value = it.factory.get() } } }
}
