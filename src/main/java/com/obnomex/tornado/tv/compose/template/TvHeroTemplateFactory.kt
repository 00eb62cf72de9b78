/*
 * Renders one content item as a TV hero banner. It resolves the hero style from the current TV
 * theme and builds a remembered item model that also takes the scope's download states. It then
 * fills HeroLayout's positional slots from that model. The whole banner is clickable and runs the
 * scope's primary action, with no indication of its own.
 */
package com.obnomex.tornado.tv.compose.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import app.compose.screen.HeroLayout
import androidx.compose.foundation.clickable
import serviceicon.TemplateServiceIconTypeConfig
import app.style.resolve as resolveStyle
import layout3.TemplateScope
import app.ui.components2.TemplateRenderer2
import app.ui.components2.mapToItemModel as rememberTemplateModel
import tvtheme.LocalTvTheme
import tvtheme.style
import javax.inject.Inject

class TvHeroTemplateFactory @Inject constructor(
    val iconsHelper: IconsHelper,
    val serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    val templateActionBindingFactory: TemplateActionBindingFactory
) : TemplateRenderer2 {

    @Composable
    override fun TemplateScope.render(modifier: Modifier) {
        val scope = this
        // All filled slots share this one style, taken from the theme's hero template entry.
        val heroStyle = LocalTvTheme.current.templates.hero.style().resolveStyle()
        val contentItem = scope.item
        val templateId = scope.templateId
        // These are passed to the model as an extra argument, unlike the card template, which
        // builds its model without them.
        val downloadStates = scope.downloadStates

        val templateModel = contentItem.rememberTemplateModel(
            iconsHelper,
            serviceIconTypeConfig,
            templateId,
            templateActionBindingFactory,
            downloadStates
        )
        // The icons feed only the two TvHeroDetailsSlot positions (indices 2 and 3). The other
        // slots use the full model with indices 4 to 8.
        val details = templateModel.icons
        val heroModifier = modifier.clickable(scope.interactionSource, null, onClick = scope.onPrimaryActionClick)

        // HeroLayout takes sixteen slot lambdas by position. Seven are filled and the rest stay
        // empty, so moving an argument moves its content to another slot.
        HeroLayout(
            { TvHeroSlot(heroStyle, templateModel, 4) },
            {},
            {},
            { TvHeroSlot(heroStyle, templateModel, 5) },
            { TvHeroDetailsSlot(heroStyle, details, 2) },
            { TvHeroSlot(heroStyle, templateModel, 6) },
            { TvHeroDetailsSlot(heroStyle, details, 3) },
            { TvHeroSlot(heroStyle, templateModel, 7) },
            {},
            {},
            {},
            {},
            { TvHeroSlot(heroStyle, templateModel, 8) },
            {},
            {},
            {},
            heroModifier,
            null
        )
    }
}
