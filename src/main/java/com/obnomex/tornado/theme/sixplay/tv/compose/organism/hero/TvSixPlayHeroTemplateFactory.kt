/*
 * Renders a TV hero template in Compose by resolving the hero style from the current TV theme,
 * mapping the scope's item into a template state with the injected helpers, and handing HeroLayout
 * a fixed sequence of slot lambdas and default styles. TvHeroSlot is composed four times with
 * indices 0 to 3 over the template state, and TvHeroDetailsSlot twice with indices 0 and 1 over
 * the state's icons. The whole layout is made clickable and calls the scope's
 * onPrimaryActionClick.
 */
package com.obnomex.tornado.theme.sixplay.tv.compose.organism.hero

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import serviceicon.TemplateServiceIconTypeConfig
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import app.compose.screen.HeroLayout
import androidx.compose.foundation.clickable
import layout3.TemplateScope
import app.compose.screen.HeroStyle
import com.obnomex.tornado.tv.compose.template.TvHeroDetailsSlot
import herocontent.HeroTemplateDefaults
import com.obnomex.tornado.tv.compose.template.TvHeroSlot
import javax.inject.Inject
import app.ui.buttonstyle.PlaceholderStyle
import app.ui.components2.TemplateRenderer2
import app.ui.components2.mapToItemModel
import tvtheme.LocalTvTheme
import app.style.resolve
import tvtheme.style

class TvSixPlayHeroTemplateFactory @Inject constructor(
    private val iconsHelper: IconsHelper,
    private val serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    private val templateActionBindingFactory: TemplateActionBindingFactory
) : TemplateRenderer2 {
    @Composable
    override fun TemplateScope.render(modifier: Modifier) {
        // The style is read from LocalTvTheme on each composition, so a theme change recomposes
        // the hero with the new style.
        val heroStyle: HeroStyle = LocalTvTheme.current.templates.hero.style().resolve()
        // item, templateId and downloadStates come from the TemplateScope receiver, so the same
        // factory serves every hero item.
        val templateState = item.mapToItemModel(
            iconsHelper = iconsHelper,
            serviceIconTypeConfig = serviceIconTypeConfig,
            templateId = templateId,
            actionBindingFactory = templateActionBindingFactory,
            downloadStates = downloadStates
        )
        val icons = templateState.icons
        // The arguments are positional, so their order must follow HeroLayout's parameter list,
        // and each slot index is passed through unchanged to the slot it belongs to.
        HeroLayout(
            { TvHeroSlot(heroStyle, templateState, 0) },
            HeroTemplateDefaults.PRIMARY_STYLE,
            HeroTemplateDefaults.SECONDARY_STYLE,
            { TvHeroSlot(heroStyle, templateState, 1) },
            HeroTemplateDefaults.TERTIARY_STYLE,
            HeroTemplateDefaults.QUATERNARY_STYLE,
            HeroTemplateDefaults.QUINARY_STYLE,
            { TvHeroSlot(heroStyle, templateState, 2) },
            HeroTemplateDefaults.SENARY_STYLE,
            { TvHeroDetailsSlot(heroStyle, icons, 0) },
            { TvHeroSlot(heroStyle, templateState, 3) },
            { TvHeroDetailsSlot(heroStyle, icons, 1) },
            HeroTemplateDefaults.SEPTENARY_STYLE,
            HeroTemplateDefaults.OCTAVE_STYLE,
            HeroTemplateDefaults.NONARY_STYLE,
            HeroTemplateDefaults.DENARY_STYLE,
            modifier.clickable(interactionSource, null, onClick = onPrimaryActionClick),
            null
        )
    }
}
