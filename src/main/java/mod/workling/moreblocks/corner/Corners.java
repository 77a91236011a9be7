/*
 * Lets a player use a held slab, stair or vertical slab on a cell that already holds partial
 * pieces, merging everything into one CornerSetBlock whose block entity keeps the list of parts. A
 * click flows from onUseItemOn into join, which checks the held block's family, has target pick
 * the cell and gather its pieces through piecesAt, has choose pick a free orientation, and has
 * place write the set block and its parts. Octant bitmasks from eighths are the shared currency,
 * with bit i for the octant whose x, y and z halves are bits 1, 2 and 4 of i. register must run
 * before BLOCK_ENTITY is resolved, because its supplier reads SET and SET_FULL.
 */
package mod.workling.moreblocks.corner;

import com.tterrag.registrate.util.entry.BlockEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import mod.workling.foundation.data.WorklingRegistrate;
import mod.workling.moreblocks.VerticalSlabBlock;
import mod.workling.moreblocks.corner.client.CornerSetModel;
import mod.workling.moreblocks.soil.SoilPiece;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Half;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.block.state.properties.StairsShape;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.UseItemOnBlockEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.jspecify.annotations.Nullable;

/**
 * Joining of partial pieces (corners, slabs, stairs, vertical slabs) that
 * are made of whole eighths of a block into one {@link CornerSetBlock}.
 */
public final class Corners {

	/** Namespaces whose slabs, stairs and vertical slabs may join into sets. */
	private static final Set<String> NAMESPACES = Set.of("minecraft", "workling_moreblocks");

	/** Far enough past a face to read the neighbouring cube; below an eighth. */
	private static final double PAST_SURFACE = 0.001;
	/** All eight octants: a full block. */
	private static final int FULL = 0b1111_1111;

	/**
	 * Holds the set's block entity type; it is attached to the mod event bus inside register.
	 */
	private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "workling_moreblocks");

	public static BlockEntry<CornerSetBlock> SET;
	public static BlockEntry<CornerSetBlock> SET_FULL;
	/**
	 * The supplier dereferences SET and SET_FULL when the deferred register fires, so both fields
	 * must already be assigned by register; the type is valid on both set blocks.
	 */
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CornerSetBlockEntity>> BLOCK_ENTITY = BLOCK_ENTITIES.register("corner_set", () -> new BlockEntityType<>(CornerSetBlockEntity::new, SET.get(), SET_FULL.get()));

	/** Pieces join only with pieces of the same family. */
	public enum Family {
		HORIZONTAL,
		VERTICAL
	}

	private Corners() {}

	public static void register(WorklingRegistrate registrate, IEventBus modEventBus) {
		// The partial set does not occlude and its shape is not fixed, since its outline depends
		// on the stored parts.
		SET = registrate.block("corner_set", p -> new CornerSetBlock(p, false))
			.properties(p -> p.mapColor(MapColor.STONE).strength(1.5F, 6.0F).noOcclusion().dynamicShape().noLootTable())
			.onRegister(WorklingRegistrate.blockModel(() -> CornerSetModel::new))
			.register();
		// The filled variant is forced solid; neither variant has a loot table of its own.
		SET_FULL = registrate.block("corner_set_full", p -> new CornerSetBlock(p, true))
			.properties(p -> p.mapColor(MapColor.STONE).strength(1.5F, 6.0F).forceSolidOn().noLootTable())
			.onRegister(WorklingRegistrate.blockModel(() -> CornerSetModel::new))
			.register();
		BLOCK_ENTITIES.register(modEventBus);
		// Listens on the game event bus for item use on blocks, where joins are intercepted.
		NeoForge.EVENT_BUS.addListener(Corners::onUseItemOn);
	}

	private static boolean isCorner(Block block) {
		return block instanceof CornerBlock || block instanceof VerticalCornerBlock;
	}

	/** The oriented family of a piece we take, or {@code null}. */
	public static @Nullable Family family(BlockState state) {
		Block block = state.getBlock();
		if (block instanceof CornerBlock) {
			return Family.HORIZONTAL;
		}
		if (block instanceof VerticalCornerBlock) {
			return Family.VERTICAL;
		}
		if (block instanceof EntityBlock || block instanceof SoilPiece)
			return null;
		if (!NAMESPACES.contains(BuiltInRegistries.BLOCK.getKey(block).getNamespace()))
			return null;
		if (block instanceof SlabBlock) {
			return state.getValue(SlabBlock.TYPE) == SlabType.DOUBLE ? null : Family.HORIZONTAL;
		}
		if (block instanceof StairBlock) {
			return Family.HORIZONTAL;
		}
		if (block instanceof VerticalSlabBlock) {
			return state.getValue(VerticalSlabBlock.DOUBLE) ? null : Family.VERTICAL;
		}
		return null;
	}

	/** Index of the octant a point within the block lies in. */
	static int eighth(Vec3 at) {
		// Example: a point at (0.7, 0.2, 0.9) gives 1 | 0 | 4 = 5.
		return (at.x >= 0.5 ? 1 : 0) | (at.y >= 0.5 ? 2 : 0) | (at.z >= 0.5 ? 4 : 0);
	}

	/**
	 * Octants a piece's shape fills, one bit per octant; zero unless the
	 * shape's volume is exactly that of the octants whose centres it
	 * covers, i.e. unless it is made of whole eighths.
	 */
	static int eighths(BlockState state) {
		// The shape is read against an empty world at the origin, so the result depends only on
		// the state.
		VoxelShape shape = state.getShape(EmptyBlockGetter.INSTANCE, BlockPos.ZERO);
		List<AABB> boxes = shape.toAabbs();
		double volume = 0;
		for (AABB box : boxes) {
			volume += box.getXsize() * box.getYsize() * box.getZsize();
		}
		int mask = 0;
		// Tests each octant's centre against the boxes. For a bottom slab (one box 1 × 0.5 × 1)
		// the centres with y 0.25 are covered, giving octants 0, 1, 4 and 5, mask 0b0011_0011.
		for (int i = 0; i < 8; i++) {
			Vec3 centre = new Vec3((i & 1) != 0 ? 0.75 : 0.25, (i & 2) != 0 ? 0.75 : 0.25, (i & 4) != 0 ? 0.75 : 0.25);
			for (AABB box : boxes) {
				if (box.contains(centre)) {
					mask |= 1 << i;
					break;
				}
			}
		}
		// The volume must match the covered octants: the slab's 0.5 equals 4 / 8, so its mask
		// stands. A thin shape that reaches no centre gives mask 0 and a volume above 0, so 0 is
		// returned. The tolerance absorbs floating-point error.
		return Math.abs(volume - Integer.bitCount(mask) / 8.0) < 1e-6 ? mask : 0;
	}

	/**
	 * Union of the pieces' masks; overlapping pieces simply share bits.
	 */
	private static int eighths(List<BlockState> pieces) {
		int mask = 0;
		for (BlockState piece : pieces) {
			mask |= eighths(piece);
		}
		return mask;
	}

	/** The pieces in a cell that a piece of the family can join, or null. */
	private static @Nullable List<BlockState> piecesAt(Level level, BlockPos pos, Family family, boolean needsCorner) {
		BlockState state = level.getBlockState(pos);
		List<BlockState> pieces;
		if (state.getBlock() instanceof CornerSetBlock set) {
			if (set.full())
				return null;
			// A null part list from the block entity means there is no joinable target.
			pieces = CornerSetBlockEntity.partsAt(level, pos);
			if (pieces == null || family(pieces.get(0)) != family)
				return null;
		} else {
			if (family(state) != family || (needsCorner && !isCorner(state.getBlock())))
				return null;
			pieces = List.of(state);
		}
		int mask = eighths(pieces);
		return mask == 0 || mask == FULL ? null : pieces;
	}

	/**
	 * What a face click points at: the clicked cell when the point just
	 * past the face lies within it, else the neighbouring cell beyond the
	 * face, with the point local to that cell.
	 */
	private static @Nullable Target target(UseOnContext context, Family family, boolean needsCorner) {
		Level level = context.getLevel();
		BlockPos clicked = context.getClickedPos();
		Direction face = context.getClickedFace();
		Vec3 past = context.getClickLocation().add(face.getStepX() * PAST_SURFACE, face.getStepY() * PAST_SURFACE, face.getStepZ() * PAST_SURFACE);
		Vec3 inClicked = past.subtract(clicked.getX(), clicked.getY(), clicked.getZ());
		if (inClicked.x >= 0 && inClicked.x < 1 && inClicked.y >= 0 && inClicked.y < 1 && inClicked.z >= 0 && inClicked.z < 1) {
			List<BlockState> pieces = piecesAt(level, clicked, family, needsCorner);
			return pieces == null ? null : new Target(clicked, inClicked, pieces);
		}
		BlockPos next = clicked.relative(face);
		List<BlockState> pieces = piecesAt(level, next, family, needsCorner);
		return pieces == null ? null : new Target(next, past.subtract(next.getX(), next.getY(), next.getZ()), pieces);
	}

	/** Oriented states a held item could turn up as, each worth testing. */
	private static List<BlockState> orientations(Block held) {
		BlockState base = held.defaultBlockState();
		if (base.hasProperty(BlockStateProperties.WATERLOGGED)) {
			base = base.setValue(BlockStateProperties.WATERLOGGED, false);
		}
		List<BlockState> states = new ArrayList<>();
		if (held instanceof SlabBlock) {
			states.add(base.setValue(SlabBlock.TYPE, SlabType.BOTTOM));
			states.add(base.setValue(SlabBlock.TYPE, SlabType.TOP));
			return states;
		}
		for (Direction facing : Direction.Plane.HORIZONTAL) {
			if (held instanceof CornerBlock) {
				for (Half half : Half.values()) {
					states.add(base.setValue(CornerBlock.FACING, facing).setValue(CornerBlock.HALF, half));
				}
			} else if (held instanceof StairBlock) {
				for (Half half : Half.values()) {
					states.add(base.setValue(StairBlock.FACING, facing).setValue(StairBlock.HALF, half).setValue(StairBlock.SHAPE, StairsShape.STRAIGHT));
				}
			} else if (held instanceof VerticalCornerBlock) {
				states.add(base.setValue(VerticalCornerBlock.FACING, facing));
			} else if (held instanceof VerticalSlabBlock) {
				states.add(base.setValue(VerticalSlabBlock.FACING, facing).setValue(VerticalSlabBlock.DOUBLE, false));
			}
		}
		return states;
	}

	/**
	 * The held block's orientation whose octants are all free, preferring
	 * one that covers the clicked octant, then one facing where the player
	 * looks. Null when nothing fits without overlapping the set.
	 */
	private static @Nullable BlockState choose(Block held, int used, Vec3 local, UseOnContext context) {
		int clicked = 1 << eighth(local);
		Direction looked = held instanceof VerticalCornerBlock ? VerticalCornerBlock.lookedCorner(context.getPlayer(), context.getHorizontalDirection()) : context.getHorizontalDirection();
		BlockState best = null;
		int bestScore = -1;
		for (BlockState state : orientations(held)) {
			int mask = eighths(state);
			if (mask == 0 || (mask & used) != 0)
				continue;
			int score = ((mask & clicked) != 0 ? 2 : 0) + (state.hasProperty(BlockStateProperties.HORIZONTAL_FACING) && state.getValue(BlockStateProperties.HORIZONTAL_FACING) == looked ? 1 : 0);
			if (score > bestScore) {
				best = state;
				bestScore = score;
			}
		}
		return best;
	}

	/** Joins: result, or null when the click is none of our business. */
	public static @Nullable InteractionResult join(UseOnContext context, Block held, boolean needsCorner) {
		// Null lets ordinary item use go ahead. This covers blocks of no family, players who may
		// not build, no target and no free orientation.
		Family family = family(held.defaultBlockState());
		if (family == null)
			return null;
		Player player = context.getPlayer();
		Level level = context.getLevel();
		if (player != null && !player.getAbilities().mayBuild)
			return null;
		Target target = target(context, family, needsCorner);
		if (target == null)
			return null;
		BlockState added = choose(held, eighths(target.pieces()), target.local(), context);
		if (added == null)
			return null;
		ItemStack stack = context.getItemInHand();
		// Only the added piece is tested for collision with entities, in the player's context when
		// there is one.
		if (!level.isUnobstructed(added, target.pos(), player == null ? CollisionContext.empty() : CollisionContext.of(player)))
			return InteractionResult.FAIL;
		if (player != null && !player.mayUseItemAt(target.pos(), context.getClickedFace(), stack))
			return InteractionResult.FAIL;
		// The client reports success without changing anything; the server performs the placement.
		if (!level.isClientSide()) {
			place(level, target.pos(), target.pieces(), added, player, stack);
		}
		return InteractionResult.SUCCESS;
	}

	/** Pieces in a set are never waterlogged. */
	private static BlockState dry(BlockState state) {
		return state.hasProperty(BlockStateProperties.WATERLOGGED) ? state.setValue(BlockStateProperties.WATERLOGGED, false) : state;
	}

	/**
	 * Existing pieces are dried and kept in order, and the added piece goes last. SET_FULL is
	 * chosen when their union covers all eight octants.
	 */
	private static void place(Level level, BlockPos pos, List<BlockState> existing, BlockState added, @Nullable Player player, ItemStack stack) {
		List<BlockState> parts = new ArrayList<>();
		for (BlockState piece : existing) {
			parts.add(dry(piece));
		}
		parts.add(added);
		BlockState setState = (eighths(parts) == FULL ? SET_FULL : SET).getDefaultState();
		level.setBlock(pos, setState, Block.UPDATE_ALL_IMMEDIATE);
		// The parts can only be written once setBlock has created the block entity.
		if (!(level.getBlockEntity(pos) instanceof CornerSetBlockEntity set))
			return;
		set.setParts(parts);
		// Neighbours are notified after the parts are stored, so they see the final shape.
		level.updateNeighborsAt(pos, setState.getBlock());
		SoundType sound = added.getSoundType(level, pos, player);
		// The added piece's sound type drives the placement sound, not the set block's.
		level.playSound(null, pos, sound.getPlaceSound(), SoundSource.BLOCKS, (sound.getVolume() + 1) / 2, sound.getPitch() * 0.8F);
		level.gameEvent(GameEvent.BLOCK_PLACE, pos, GameEvent.Context.of(player, setState));
		if (player instanceof ServerPlayer serverPlayer) {
			CriteriaTriggers.PLACED_BLOCK.trigger(serverPlayer, pos, stack);
		}
		if (player != null) {
			player.awardStat(Stats.ITEM_USED.get(stack.getItem()));
		}
		// The item is consumed last, after stats and triggers have seen the stack.
		stack.consume(1, player);
	}

	private static void onUseItemOn(UseItemOnBlockEvent event) {
		// Acts only in the phase after the clicked block has had its own use, and only if nothing
		// has already cancelled the event.
		if (event.getUsePhase() != UseItemOnBlockEvent.UsePhase.ITEM_AFTER_BLOCK || event.isCanceled())
			return;
		UseOnContext context = event.getUseOnContext();
		// Corner items are left out here, and needsCorner is passed as true, so plain slabs and
		// stairs join only cells that hold a corner or a set.
		if (!(context.getItemInHand().getItem() instanceof BlockItem blockItem) || isCorner(blockItem.getBlock()))
			return;
		InteractionResult result = join(context, blockItem.getBlock(), true);
		// A null result leaves the event untouched so normal placement proceeds.
		if (result != null) {
			event.cancelWithResult(result);
		}
	}

	/** Where a join will land: a cell, the click's point within it, its pieces. */
	private record Target(BlockPos pos, Vec3 local, List<BlockState> pieces) {}
}
