/*
 * Binds a layout block to renderContentBlock. It passes the block's title, its collected paging
 * items, content template and template id, the injected TemplateRenderer, and the scope's extras,
 * settings and enabled flag; unlike the Belly binder, it also forwards onSeeAllClick.
 */
package com.obnomex.tornado.compose.block.grid

import androidx.compose.runtime.Composable
import app.block.BlockScope
import app.block.LayoutBinder
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import app.compose.utils.renderContentBlock
import javax.inject.Inject
import paging.collectPagingItems

class GridBlockFactory @Inject constructor(
    private val templateRenderer: TemplateRenderer
) : LayoutBinder {

    @Composable
    override fun bind(scope: BlockScope) {
        // Nothing is rendered when the scope has no layoutBlock.
        val block = scope.layoutBlock ?: return
        val items = collectPagingItems(scope.paginatedBlock.pagingData)
        // fromValue maps the block's raw content template value to a ContentTemplateId.
        val contentTemplateId = ContentTemplateId.fromValue(block.content.contentTemplateId)
        renderContentBlock(
            block.title,
            items,
            contentTemplateId,
            block.templateId,
            templateRenderer,
            scope.extras,
            scope.settings,
            scope.enabled,
            onItemClick = scope.onItemClick,
            onItemAction = scope.onItemAction,
            onItemDisplay = scope.onItemDisplay,
            onSeeAllClick = scope.onSeeAllClick,
            onRefresh = scope.onRefresh
        )
    }
}
