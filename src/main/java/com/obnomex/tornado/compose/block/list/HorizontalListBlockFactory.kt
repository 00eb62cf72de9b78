/*
 * Binds a layout block to a horizontal list with a header. bind reads the block's layout data from
 * the scope and turns the scope's paged items into lazy paging items. It also parses the content
 * template id. These go to TemplateBlockWithHeader together with the shared download and bookmark
 * states, the item callbacks and the injected renderer.
 */
package com.obnomex.tornado.compose.block.list

import androidx.compose.runtime.Composable
import app.block.BlockScope
import app.block.LayoutBinder
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.obnomex.component.layout.domain.core.model.Item
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import template.TemplateBlockWithHeader

/**
 * The injected renderer is handed to every template block this binder draws.
 */
class HorizontalListBlockFactory @Inject constructor(
    private val templateRenderer: TemplateRenderer
) : LayoutBinder {

    @Composable
    override fun bind(blockScope: BlockScope) {
        // Nothing is rendered without a layout block
        val layoutBlock = blockScope.layoutBlock ?: return
        val layoutContent = layoutBlock.content
        // The cast assumes the paginated block emits PagingData of Item; collectAsLazyPagingItems
        // keeps collecting while this is composed and recomposes as pages arrive.
        @Suppress("UNCHECKED_CAST")
        val componentContext = (blockScope.paginatedBlock.pagedItems as Flow<PagingData<Item>>).collectAsLazyPagingItems()
        TemplateBlockWithHeader(
            title = layoutBlock.title,
            componentContext = componentContext,
            contentTemplateId = ContentTemplateId.fromString(layoutContent.contentTemplateId),
            blockTemplateId = layoutBlock.templateId,
            templateRenderer = templateRenderer,
            downloadStates = blockScope.downloadStates,
            bookmarkStates = blockScope.bookmarkStates,
            canSelfFocus = blockScope.canSelfFocus,
            onPrimaryActionClick = blockScope.onItemPrimaryActionClick,
            onSecondaryActionClick = blockScope.onItemSecondaryActionClick,
            onMoreActionClick = blockScope.onItemMoreActionClick,
            onOverlayClick = blockScope.onItemOverlayClick,
            // The title takes the focus and a click only when the block has a target of its own (its "see all").
            onHeaderClick = blockScope.onExpandActionClick.takeIf { layoutBlock.action != null },
        )
    }
}
