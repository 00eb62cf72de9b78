/*
 * Renders one content item as a TV card. It resolves a card style and turns the scope's item and
 * template id into a remembered item model. It then passes that style and model to TvCard through
 * a fixed row of slot lambdas, each filled one calling TvCardSlot with its own index. The whole
 * card gets one click handler that runs the scope's primary action.
 */
package com.obnomex.tornado.tv.compose.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import androidx.compose.foundation.clickable
import serviceicon.TemplateServiceIconTypeConfig
import app.ui.buttonstyle.PrimaryCallToActionStyle as CardStyleSpec
import app.style.resolve as resolveStyle
import layout3.TemplateScope
import app.ui.components2.TemplateRenderer2
import app.ui.components2.mapToItemModel as rememberTemplateModel
import tvcard.TvCard
import tvtheme.LocalTvTheme
import javax.inject.Inject

class TvCardTemplateFactory @Inject constructor(
    val iconsHelper: IconsHelper,
    val serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    val templateActionBindingFactory: TemplateActionBindingFactory
) : TemplateRenderer2 {

    @Composable
    override fun TemplateScope.render(modifier: Modifier) {
        val scope = this
        val cardStyles = LocalTvTheme.current.templates.card
        // This one resolved style is shared by every slot and is also passed to TvCard itself as
        // its last argument.
        val cardStyle = CardStyleSpec().resolveStyle()
        val contentItem = scope.item
        val templateId = scope.templateId

        val templateModel = contentItem.rememberTemplateModel(
            iconsHelper,
            serviceIconTypeConfig,
            templateId,
            templateActionBindingFactory
        )
        // With a null indication, clickable draws no press effect of its own. TvCard receives the
        // same interaction source, so it sees the same focus and press events.
        val cardModifier = modifier.clickable(scope.interactionSource, null, onClick = scope.onPrimaryActionClick)

        // TvCard takes its slots by position, so the argument order decides where content lands,
        // not the index. Index 1 sits in the twelfth slot, and the third, eleventh and thirteenth
        // slots stay empty.
        TvCard(
            scope.interactionSource,
            { TvCardSlot(cardStyle, templateModel, 0) },
            { TvCardSlot(cardStyle, templateModel, 2) },
            {},
            { TvCardSlot(cardStyle, templateModel, 3) },
            { TvCardSlot(cardStyle, templateModel, 4) },
            { TvCardSlot(cardStyle, templateModel, 5) },
            { TvCardSlot(cardStyle, templateModel, 6) },
            { TvCardSlot(cardStyle, templateModel, 7) },
            { TvCardSlot(cardStyle, templateModel, 8) },
            { TvCardSlot(cardStyle, templateModel, 9) },
            {},
            { TvCardSlot(cardStyle, templateModel, 1) },
            {},
            cardModifier,
            cardStyle
        )
    }
}
