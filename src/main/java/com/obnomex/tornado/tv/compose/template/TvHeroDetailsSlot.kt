package com.obnomex.tornado.tv.compose.template

import androidx.compose.runtime.Composable
import app.compose.screen.HeroStyle
import app.ui.components2.IconComposables
import app.ui.components2.TemplateIconState

/**
 * One pictogram of the TV hero with its drawable and label, chosen by mode: modes 0 and 2 the
 * second pictogram, every other mode the first. icons may be null; the pictogram style is then
 * still rendered with a null drawable and label. Kotlin form of the listed
 * app/compose/content/DrawableContent.java (a compiled composable body).
 */
@Composable
fun TvHeroDetailsSlot(heroStyle: HeroStyle, icons: TemplateIconState?, mode: Int) {
    when (mode) {
        0, 2 -> IconComposables.renderDrawableLabel(heroStyle.picto2, icons?.icon2, icons?.icon2Label)
        else -> IconComposables.renderDrawableLabel(heroStyle.picto1, icons?.icon1, icons?.icon1Label)
    }
}
