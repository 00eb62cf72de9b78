package com.obnomex.tornado.theme.sixplay.tv.compose.organism.hero

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import serviceicon.TemplateServiceIconTypeConfig
import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import com.torvetia.app.sdk.J_2
import com.torvetia.app.sdk.V_2
import layout3.TemplateScope
import app.compose.screen.HeroStyle
import app.compose.content.DrawableContent
import herocontent.HeroTemplateDefaults
import app.compose.content.ImageSectionContent
import javax.inject.Inject
import app.ui.buttonstyle.PlaceholderStyle
import app.ui.components2.TemplateRenderer2
import template.mapToItemModel
import app.theme.LocalTheme as ThemeKey
import util.collectAsValue

/**
 * Renders the hero template for the item in scope, passing the injected helpers through to
 * mapToItemModel.
 */
class TvSixPlayHeroTemplateFactory @Inject constructor(
    private val iconsHelper: IconsHelper,
    private val serviceIconTypeConfig: TemplateServiceIconTypeConfig,
    private val templateActionBindingFactory: TemplateActionBindingFactory
) : TemplateRenderer2 {
    @Composable
    override fun TemplateScope.render(modifier: Modifier) {
        // This cast throws ClassCastException if the theme's placeholder typography is not a
        // PlaceholderStyle.
        val heroStyle = (ThemeKey.current.typography.placeholder as PlaceholderStyle).resolve().collectAsValue<HeroStyle>()
        // Rebuilt on every recomposition from the scope's item, templateId and downloadStates.
        val templateState = item.mapToItemModel(
            iconsHelper = iconsHelper,
            serviceIconTypeConfig = serviceIconTypeConfig,
            templateId = templateId,
            templateActionBindingFactory = templateActionBindingFactory,
            downloadStates = downloadStates
        )
        val icons = templateState.icons
        // Every argument is positional: image sections 0 to 3 and icons 0 to 1 sit between the
        // style defaults, so moving one passes it to a different parameter.
        J_2.b(
            ImageSectionContent(heroStyle, templateState, 0),
            HeroTemplateDefaults.PRIMARY_STYLE,
            HeroTemplateDefaults.SECONDARY_STYLE,
            ImageSectionContent(heroStyle, templateState, 1),
            HeroTemplateDefaults.TERTIARY_STYLE,
            HeroTemplateDefaults.QUATERNARY_STYLE,
            HeroTemplateDefaults.QUINARY_STYLE,
            ImageSectionContent(heroStyle, templateState, 2),
            HeroTemplateDefaults.SENARY_STYLE,
            DrawableContent(heroStyle, icons, 0),
            ImageSectionContent(heroStyle, templateState, 3),
            DrawableContent(heroStyle, icons, 1),
            HeroTemplateDefaults.SEPTENARY_STYLE,
            HeroTemplateDefaults.OCTAVE_STYLE,
            HeroTemplateDefaults.NONARY_STYLE,
            HeroTemplateDefaults.DENARY_STYLE,
            V_2.R(modifier, this),
            null
        )
    }
}
