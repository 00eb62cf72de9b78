/*
 * Renders a TV poster template from the current TemplateScope. The scope's item is mapped to a UI
 * model using the injected icon and action-binding helpers, and a poster style is resolved. Both
 * are then fed into eleven positional content slots of TvPosterTemplate. The scope's interaction
 * source drives both the click handling on the outer modifier and the poster itself.
 */
package com.obnomex.tornado.tv.compose.template

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import serviceicon.TemplateServiceIconTypeConfig
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import androidx.compose.foundation.clickable
import javax.inject.Inject
import poster.TemplateSlot
import poster.TvPosterTemplate
import layout3.TemplateScope
import app.ui.buttonstyle.TertiaryCallToActionStyle as PosterStyleSpec
import app.style.resolve as resolveStyle
import app.ui.components2.TemplateRenderer2
import app.ui.components2.mapToItemModel
import tvtheme.LocalTvTheme

class TvPosterTemplateFactory @Inject constructor(
    private val iconsHelper: IconsHelper,
    private val serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    private val templateActionBindingFactory: TemplateActionBindingFactory,
) : TemplateRenderer2 {

    @Composable
    override fun TemplateScope.render(
        modifier: Modifier,
    ) {
        val marker = LocalTvTheme.current.templates.poster
        val posterStyle = PosterStyleSpec().resolveStyle()

        // The model is rebuilt from this.item on each recomposition, and every slot lambda below
        // reads from this one instance.
        val uiModel = this.item.mapToItemModel(
            iconsHelper = iconsHelper,
            serviceIconTypeConfig = serviceIconTypeConfig,
            actionBindingFactory = templateActionBindingFactory,
            templateId = this.templateId,
        )

        // Passing null as the indication means clickable draws no press or focus effect of its
        // own. Sharing interactionSource lets TvPosterTemplate observe the same press and focus
        // events.
        val scopedModifier = modifier.clickable(this.interactionSource, null, onClick = this.onPrimaryActionClick)
        // Arguments are positional. Slot indices run 0, 2, 3, then an empty fourth slot, then 4
        // through 9, with 1 last, so reordering the lambdas moves content to different places.
        TvPosterTemplate(
            interactionSource,
            { TemplateSlot(posterStyle, uiModel, 0) },
            { TemplateSlot(posterStyle, uiModel, 2) },
            { TemplateSlot(posterStyle, uiModel, 3) },
            {},
            { TemplateSlot(posterStyle, uiModel, 4) },
            { TemplateSlot(posterStyle, uiModel, 5) },
            { TemplateSlot(posterStyle, uiModel, 6) },
            { TemplateSlot(posterStyle, uiModel, 7) },
            { TemplateSlot(posterStyle, uiModel, 8) },
            { TemplateSlot(posterStyle, uiModel, 9) },
            { TemplateSlot(posterStyle, uiModel, 1) },
            scopedModifier,
            posterStyle,
        )
    }
}
