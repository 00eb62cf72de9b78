/*
 * Holds, as one immutable value, every style a hero layout needs: five column and three row
 * container styles, image and text styles, two call-to-action styles, icon styles, an
 * incentives-gap style, a flag for showing details and an optional bookmark icon number.
 */
package app.compose.screen

import app.icon.IconStyle
import app.imagestyle.ImageStyle
import app.template.IncentivesGapStyle
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle
import app.ui.text.TornadoTextStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle

/**
 * As a data class it gets value equality and copy, so a variant can be made by copying with only
 * the changed fields; bookmarkIcon is the only field with a default, null.
 */
data class HeroStyle(
    val containerA: ColumnContainerStyle,
    val containerB: ColumnContainerStyle,
    val containerC: ColumnContainerStyle,
    val containerD: ColumnContainerStyle,
    val containerE: ColumnContainerStyle,
    val containerF: RowContainerStyle,
    val containerG: RowContainerStyle,
    val containerH: RowContainerStyle,
    val image: ImageStyle,
    val logo: ImageStyle,
    val title: TornadoTextStyle,
    val extraDetails: TornadoTextStyle,
    val details: TornadoTextStyle,
    val showDetails: Boolean,
    val primaryAction: CallToActionStyle,
    val secondaryAction: CallToActionStyle,
    val picto1: IconStyle,
    val picto2: IconStyle,
    val contentAdvisory: IconStyle,
    val incentives: IncentivesGapStyle,
    val bookmarkIcon: Int? = null,
)
