package mod.workling.moreblocks.corner.client;

import net.minecraft.client.resources.model.BakedModel;

/** Would draw each part of a set; drawing is left out here. */
public class CornerSetModel implements BakedModel {

	private final BakedModel original;

	public CornerSetModel(BakedModel original) {
		this.original = original;
	}
}
