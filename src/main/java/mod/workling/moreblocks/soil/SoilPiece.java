package mod.workling.moreblocks.soil;

/** Marks a piece of soil, which never joins a corner set. */
public interface SoilPiece {}
