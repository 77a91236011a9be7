package mod.workling.foundation.data;

import com.tterrag.registrate.AbstractRegistrate;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.Block;

public class WorklingRegistrate extends AbstractRegistrate<WorklingRegistrate> {

	protected WorklingRegistrate(String modid) {
		super(modid);
	}

	public static WorklingRegistrate create(String modid) {
		return new WorklingRegistrate(modid);
	}

	/** Swaps a block's model on the client for the one the factory wraps it in; left out here. */
	public static <T extends Block> Consumer<T> blockModel(Supplier<Function<BakedModel, ? extends BakedModel>> factory) {
		return block -> {};
	}
}
