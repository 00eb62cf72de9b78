/*
 * Renders a fallback for blocks whose template has no dedicated Compose binder. A red-bordered
 * column shows a notice with the template id. Below it, TemplateBlock (an alias of
 * TemplateBlockWithHeader) draws the block's paged items with the injected TemplateRenderer and
 * the scope's download and bookmark states, focus flag and item click callbacks.
 */
package com.obnomex.tornado.compose.block

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.block.BlockScope
import app.block.LayoutBinder
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import javax.inject.Inject
import androidx.compose.material3.Text
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.obnomex.component.layout.domain.core.model.Item
import kotlinx.coroutines.flow.Flow
import template.TemplateBlockWithHeader as TemplateBlock

/**
 * Placeholder factory for block templates that don't have Compose implementations yet.
 */
class PlaceholderBlockFactory @Inject constructor(
    private val templateRenderer: TemplateRenderer
) : LayoutBinder {
    /**
     * Unlike the Belly and Grid binders, this one does not return early when layoutBlock is null.
     * It still renders, passing a null title.
     */
    @Composable
    override fun bind(scope: BlockScope) {
        // Red border marks blocks rendered through the placeholder
        Column(modifier = Modifier.border(2.dp, Color(0xFFFF7777))) {
            // The id is read from paginatedBlock rather than layoutBlock, so it is available even
            // when layoutBlock is null.
            val templateId = scope.paginatedBlock.block.templateId
            Text(text = "Block not yet implemented in Compose: $templateId")
            // Casts pagedItems so that collectAsLazyPagingItems can turn it into lazy paging items
            // of Item, which is the form TemplateBlock takes.
            @Suppress("UNCHECKED_CAST")
            val items = (scope.paginatedBlock.pagedItems as Flow<PagingData<Item>>).collectAsLazyPagingItems()
            val block = scope.layoutBlock
            // The content template is always Square here, whatever the block's own content
            // template value is.
            TemplateBlock(
                block?.title,
                items,
                ContentTemplateId.Square,
                templateId,
                templateRenderer,
                scope.downloadStates,
                scope.bookmarkStates,
                scope.canSelfFocus,
                onPrimaryActionClick = scope.onItemPrimaryActionClick,
                onSecondaryActionClick = scope.onItemSecondaryActionClick,
                onMoreActionClick = scope.onItemMoreActionClick,
                onOverlayClick = scope.onItemOverlayClick
            )
        }
    }
}
