/*
 * Groups one style per block family; slideShow and thirdParty share the same BlockMarker type
 * through an import alias.
 */
package app.block

import app.belly.BellyStyle
import app.grid.GridStyle
import app.header.HeaderStyle
import app.layout.listblock.ListMarker
import app.tornado.block.BlockMarker as SlideShowStyle
import app.tornado.block.BlockMarker

internal data class BlockStyleFamilies(
    val belly: BellyStyle,
    val grid: GridStyle,
    val slideShow: SlideShowStyle,
    val header: HeaderStyle,
    val list: ListMarker,
    val thirdParty: BlockMarker
)
