/*
 * Renders a layout block that holds one item by passing its first item, its resolved content
 * template and the scope's states and click callbacks to SoloItem. The injected TemplateRenderer
 * is forwarded unchanged, so SoloItem does the drawing while bind only picks the data and the
 * modifier.
 */
package com.obnomex.tornado.compose.block.solo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.block.BlockScope
import app.block.LayoutBinder
import com.obnomex.component.layout.domain.core.model.ContentTemplateId
import com.obnomex.tornado.compose.renderer.TemplateRenderer
import javax.inject.Inject
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment

class SoloBlockFactory @Inject constructor(
    private val templateRenderer: TemplateRenderer
) : LayoutBinder {

    @Composable
    override fun bind(scope: BlockScope) {
        // A null layoutBlock ends this binder without emitting any UI.
        val block = scope.layoutBlock ?: return
        val content = block.content
        // This check guards items[0], which would throw on an empty list; with three items, only
        // the first is shown and the other two are ignored.
        if (content.items.isEmpty()) return
        val item = content.items[0]
        // The raw template value is converted with ContentTemplateId.fromValue so it can be
        // compared against AlertView below.
        val contentTemplateId = ContentTemplateId.fromValue(content.contentTemplateId)
        // AlertView content gets Modifier.fillMaxSize() and Alignment.TopStart; every other template gets a plain Modifier and
        // Alignment.TopStart.
        val isAlert = contentTemplateId == ContentTemplateId.AlertView
        SoloItem(
            item,
            contentTemplateId,
            block.templateId,
            templateRenderer,
            scope.downloadStates,
            scope.bookmarkStates,
            scope.canSelfFocus,
            scope.onItemPrimaryActionClick,
            scope.onItemSecondaryActionClick,
            scope.onItemMoreActionClick,
            scope.onItemOverlayClick,
            if (isAlert) Modifier.fillMaxSize() else Modifier,
            if (isAlert) Alignment.TopStart else Alignment.TopStart,
        )
    }
}
