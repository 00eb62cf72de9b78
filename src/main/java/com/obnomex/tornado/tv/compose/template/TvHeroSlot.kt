package com.obnomex.tornado.tv.compose.template

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.HeroStyle
import app.ui.components2.IconComposables
import app.ui.components2.TemplateState

/**
 * One part of the TV hero, chosen by mode, from its HeroStyle and the item's TemplateState. Kotlin
 * form of the listed app/compose/content/ImageSectionContent.java (a compiled composable body):
 * the same calls for each mode.
 */
@Composable
fun TvHeroSlot(heroStyle: HeroStyle, templateState: TemplateState, mode: Int) {
    when (mode) {
        // Modes 0 and 4 are identical: both render the main image with its URI and caption and no
        // modifier.
        0, 4 -> IconComposables.renderImage(heroStyle.image, templateState.imageUri, templateState.imageCaption, false)
        // Modes 1 and 5 are identical: both render the logo at the style's logo width.
        1, 5 -> IconComposables.renderImage(
            heroStyle.logo,
            templateState.imageLogoUri,
            templateState.imageLogoCaption,
            false,
            Modifier.width(heroStyle.logo.width),
        )
        // Modes 2 and 7 both render the title text.
        2, 7 -> IconComposables.renderText(heroStyle.title, templateState.title)
        // Modes 3 and 6 both render the extra details text.
        3, 6 -> IconComposables.renderText(heroStyle.extraDetails, templateState.extraDetails)
        // Any other mode renders the incentives, the style's incentive gap apart. The list is
        // passed as is, so an empty or null list is left to renderFloatItems.
        else -> IconComposables.renderFloatItems(heroStyle.incentives.gap.value, templateState.incentives)
    }
}
