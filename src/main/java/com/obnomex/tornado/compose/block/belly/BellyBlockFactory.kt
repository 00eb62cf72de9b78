/*
 * Binds a layout block to the BellyBlock composable. It passes the block's title, its collected
 * paging items, content template and template id, the injected TemplateRenderer, and the scope's
 * extras, settings, enabled flag and item callbacks.
 */
package com.obnomex.tornado.compose.block.belly

import androidx.compose.runtime.Composable
import app.block.BlockScope
import app.block.LayoutBinder
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import javax.inject.Inject
import paging.collectPagingItems
import template.BellyBlock

class BellyBlockFactory @Inject constructor(
    private val templateRenderer: TemplateRenderer
) : LayoutBinder {

    @Composable
    override fun bind(scope: BlockScope) {
        // Blocks without a layoutBlock render nothing.
        val block = scope.layoutBlock ?: return

        val items = collectPagingItems(scope.paginatedBlock.pagingData)
        // fromValue maps the block's raw content template value to a ContentTemplateId.
        val contentTemplateId = ContentTemplateId.fromValue(block.content.contentTemplateId)

        BellyBlock(
            block.title,
            items,
            contentTemplateId,
            block.templateId,
            templateRenderer,
            scope.extras,
            scope.settings,
            scope.enabled,
            null,
            null,
            scope.onItemClick,
            scope.onItemAction,
            scope.onItemDisplay,
            null,
            scope.onRefresh
        )
    }
}
