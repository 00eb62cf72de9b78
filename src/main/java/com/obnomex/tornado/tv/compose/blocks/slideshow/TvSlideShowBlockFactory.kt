/*
 * Binds a slideshow layout block by handing its carousel items, both template ids, the injected
 * template renderer, the scope's item click callbacks and bookmark states to renderTemplateBlock.
 */
package com.obnomex.tornado.tv.compose.blocks.slideshow

import androidx.compose.runtime.Composable
import app.block.BlockScope
import app.block.LayoutBinder
import carousel.renderTemplateBlock
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import javax.inject.Inject

class TvSlideShowBlockFactory @Inject internal constructor(
    private val templateRenderer: TemplateRenderer,
) : LayoutBinder {
    @Composable
    override fun bind(scope: BlockScope) {
        // With no layout block or an empty carousel, bind returns before composing anything.
        val layoutBlock = scope.layoutBlock ?: return
        val carousel = layoutBlock.content
        if (carousel.items.isEmpty()) {
            return
        }
        // Converts the carousel's raw template value into the ContentTemplateId passed next to the
        // block's own templateId.
        val contentTemplateId = ContentTemplateId.fromValue(carousel.contentTemplateId)
        renderTemplateBlock(
            carousel.items,
            layoutBlock.templateId,
            contentTemplateId,
            templateRenderer,
            scope.onItemPrimaryActionClick,
            scope.onItemSecondaryActionClick,
            scope.bookmarkStates,
        )
    }
}
