/*
 * Collects every style a poster needs into one immutable value: eight layout containers of box,
 * row and column kinds, the image style and shape, four text styles, two icon styles, badge,
 * progress, the more-actions call to action, incentives gap, and focus border and scale. No
 * property has a default, so each must be supplied.
 */
package app.ui.poster

import app.compose4.FocusBorder
import app.compose4.FocusScale
import app.icon.IconStyle
import app.imagestyle.ImageStyle
import app.template.IncentivesGapStyle
import app.ui.style.BoxContainerStyle
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle
import app.ui.text.TornadoTextStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import factory.api.BadgeStyle
import progressstyle.ProgressStyle
import androidx.compose.ui.graphics.Shape

/**
 * Being a data class, it gives structural equality and copy, so a variant can reuse all styles and
 * replace only the ones that differ.
 */
data class PosterStyle(
    val containerA: BoxContainerStyle,
    val containerB: RowContainerStyle,
    val containerC: RowContainerStyle,
    val containerD: BoxContainerStyle,
    val containerE: RowContainerStyle,
    val containerF: ColumnContainerStyle,
    val containerG: ColumnContainerStyle,
    val containerH: RowContainerStyle,
    val image: ImageStyle,
    val imageShape: Shape,
    val title: TornadoTextStyle,
    val extraTitle: TornadoTextStyle,
    val highlight: TornadoTextStyle,
    val details: TornadoTextStyle,
    val picto1: IconStyle,
    val picto2: IconStyle,
    val badge: BadgeStyle,
    val progress: ProgressStyle,
    val moreActions: CallToActionStyle,
    val incentives: IncentivesGapStyle,
    val focusBorder: FocusBorder,
    val focusScale: FocusScale,
)
