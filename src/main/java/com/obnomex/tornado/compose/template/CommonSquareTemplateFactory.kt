/*
 * Draws an item as one clickable square image, using the image key converted to a URI and the
 * image caption as its description.
 */
package com.obnomex.tornado.compose.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.square.showImage
import com.obnomex.component.layout.domain.core.model.image
import androidx.compose.foundation.clickable
import app.image5.ImageLocator
import app.image5.keyToUri
import javax.inject.Inject
import app.ui.components2.TemplateRenderer2
import layout3.TemplateScope

public class CommonSquareTemplateFactory @Inject public constructor() : TemplateRenderer2 {
    @Composable
    public override fun TemplateScope.render(modifier: Modifier) {
        val item1 = item
        // Both the modifier and showImage receive onPrimaryActionClick, and the clickable has no
        // indication.
        val renderModifier = modifier.clickable(this.interactionSource, null, onClick = this.onPrimaryActionClick)
        val onClick = onPrimaryActionClick
        // Always true, so every square is shown with selected set.
        val showVignette = true

        showImage(
            ImageLocator.Companion.keyToUri(item1.image?.id),
            item1.image?.caption,
            renderModifier,
            onClick = onClick,
            selected = showVignette
        )
    }
}
