/*
 * Mod entry point: the constructor registers the stone corner, vertical corner and vertical slab,
 * each with its item, through one registrate, then hands that registrate and the mod bus to the
 * corner-set setup.
 */
package mod.workling.moreblocks;

import com.tterrag.registrate.util.entry.BlockEntry;

import mod.workling.foundation.data.WorklingRegistrate;
import mod.workling.moreblocks.corner.CornerBlock;
import mod.workling.moreblocks.corner.CornerItem;
import mod.workling.moreblocks.corner.Corners;
import mod.workling.moreblocks.corner.VerticalCornerBlock;

import net.minecraft.world.item.BlockItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(MoreBlocks.ID)
public final class MoreBlocks {

	public static final String ID = "workling_moreblocks";

	/**
	 * Set only when the constructor runs, so these stay null until the mod is built.
	 */
	public static BlockEntry<CornerBlock> STONE_CORNER;
	public static BlockEntry<VerticalCornerBlock> STONE_VERTICAL_CORNER;
	public static BlockEntry<VerticalSlabBlock> STONE_VERTICAL_SLAB;

	public MoreBlocks(IEventBus modEventBus) {
		WorklingRegistrate registrate = WorklingRegistrate.create(ID);
		// Both corner blocks get CornerItem, so using them first tries to join a corner set; the
		// vertical slab gets a plain BlockItem.
		STONE_CORNER = registrate.block("stone_corner", CornerBlock::new).item(CornerItem::new).build().register();
		STONE_VERTICAL_CORNER = registrate.block("stone_vertical_corner", VerticalCornerBlock::new).item(CornerItem::new).build().register();
		STONE_VERTICAL_SLAB = registrate.block("stone_vertical_slab", VerticalSlabBlock::new).item(BlockItem::new).build().register();
		Corners.register(registrate, modEventBus);
	}
}
