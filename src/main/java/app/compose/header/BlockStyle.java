package app.compose.header;

import app.belly.BellyStyle;
import app.grid.GridStyle;
import app.header.HeaderStyle;
import app.layout.listblock.ListMarker;
import app.tornado.block.BlockMarker;

/**
 * A stateless block style that implements every block marker, so one class serves the belly, grid,
 * header, list and third-party slots. The five constants differ only by identity.
 */
public final class BlockStyle implements BellyStyle, GridStyle, HeaderStyle, ListMarker, BlockMarker {
    public static final BlockStyle FIRST = new BlockStyle();
    public static final BlockStyle SECOND = new BlockStyle();
    public static final BlockStyle THIRD = new BlockStyle();
    public static final BlockStyle FOURTH = new BlockStyle();
    public static final BlockStyle FIFTH = new BlockStyle();
}
