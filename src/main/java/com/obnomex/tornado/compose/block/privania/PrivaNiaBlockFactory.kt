/*
 * Binds a layout block to a content block drawn through ComposeUtils.renderContentBlock with a
 * grid style. Like the horizontal list binder, it reads the block from the scope, collects the
 * paged items into lazy paging items and parses the content template id. It then adds an injected
 * GridBlockStyle and a fixed unselected state before passing on the shared states and the item
 * callbacks.
 */
package com.obnomex.tornado.compose.block.privania

import androidx.compose.runtime.Composable
import app.block.BlockScope
import app.block.LayoutBinder
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import content.ComposeUtils
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.obnomex.component.layout.domain.core.model.Item
import kotlinx.coroutines.flow.Flow
import app.grid.GridBlockStyle
import injection.rememberInstance
import javax.inject.Inject
import app.theme.LocalTheme

class PrivaNiaBlockFactory @Inject constructor(
    private val templateRenderer: TemplateRenderer
) : LayoutBinder {

    @Composable
    override fun bind(blockScope: BlockScope) {
        // Nothing is rendered without a layout block
        val layoutBlock = blockScope.layoutBlock ?: return
        val layoutContent = layoutBlock.content
        // Assumes the paged items emit PagingData of Item, as in the list binder.
        @Suppress("UNCHECKED_CAST")
        val componentContext = (blockScope.paginatedBlock.pagedItems as Flow<PagingData<Item>>).collectAsLazyPagingItems()
        val title = layoutBlock.title
        val gridBlockTheme = LocalTheme.current.navigation.grid
        // The style is fetched from the injection scope during composition and is given no
        // constructor arguments.
        val gridBlockStyle = rememberInstance<GridBlockStyle> { emptyArray<Any>() }
        // isSelected is fixed to false, so this block never draws itself as selected.
        ComposeUtils.renderContentBlock(
            title = title,
            componentContext = componentContext,
            contentTemplateId = ContentTemplateId.fromString(layoutContent.contentTemplateId),
            blockTemplateId = layoutBlock.templateId,
            templateRenderer = templateRenderer,
            downloadStates = blockScope.downloadStates,
            bookmarkStates = blockScope.bookmarkStates,
            canSelfFocus = blockScope.canSelfFocus,
            isSelected = false,
            style = gridBlockStyle,
            onPrimaryActionClick = blockScope.onItemPrimaryActionClick,
            onSecondaryActionClick = blockScope.onItemSecondaryActionClick,
            onMoreActionClick = blockScope.onItemMoreActionClick,
            onOverlayClick = blockScope.onItemOverlayClick,
            // The title takes the focus and a click only when the block has a target of its own (its "see all").
            onHeaderClick = blockScope.onExpandActionClick.takeIf { layoutBlock.action != null },
        )
    }
}
