/*
 * Holds the state of a loaded layout: the layout with its top navigation and top bar entries, a
 * flow of paginated blocks, download statuses keyed by string, the latest block action, a display
 * mode override and a timestamp.
 */
package app.layout.effects

import app.layout.legacy.LayoutInfo
import app.paging.PaginatedBlock
import com.obnomex.component.layout.presentation.DisplayModeOverride
import com.obnomex.feature.offline.domain.DownloadManager
import content.metadata.Layout

data class Content(
    val layout: Layout,
    val topNavEntries: kotlinx.collections.immutable.ImmutableList<*>,
    val topBarEntries: kotlinx.collections.immutable.ImmutableList<*>,
    val paginatedBlocks: kotlinx.coroutines.flow.Flow<PaginatedBlock>,
    val downloadStates: Map<String, DownloadManager.Status>,
    val stateDelta: BlockAction,
    val layoutInfo: LayoutInfo,
    val displayModeOverride: DisplayModeOverride,
    val elapsedRealtime: Long,
) : BlockLayoutState, BlockProvider {
    /**
     * As a BlockProvider it reports the stored layoutInfo as its block.
     */
    override fun getBlock(): LayoutInfo = layoutInfo
}
