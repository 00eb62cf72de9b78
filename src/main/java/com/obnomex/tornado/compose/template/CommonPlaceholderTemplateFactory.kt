/*
 * Draws an item as its image with the content template id's name as the text, and makes it
 * clickable to run the primary action.
 */
package com.obnomex.tornado.compose.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obnomex.component.layout.domain.core.model.image
import androidx.compose.foundation.clickable
import javax.inject.Inject
import app.ui.components2.TemplateRenderer2
import app.ui.components2.renderImageWithText
import layout3.TemplateScope

public class CommonPlaceholderTemplateFactory @Inject public constructor() : TemplateRenderer2 {
    @Composable
    public override fun TemplateScope.render(modifier: Modifier) {
        // No indication is passed, so the click shows no ripple. The same callback also goes to
        // renderImageWithText.
        val renderModifier = modifier.clickable(this.interactionSource, null, onClick = this.onPrimaryActionClick)

        renderImageWithText(
            image = item.image,
            text = templateId.name,
            onPrimaryActionClick = onPrimaryActionClick,
            modifier = renderModifier
        )
    }
}
