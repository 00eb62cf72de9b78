package app.contract

import app.imagestyle.ImageStyle
import androidx.compose.ui.graphics.Shape
import app.icon.IconStyle
import app.ui.style.BoxContainerStyle
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle
import app.ui.text.TornadoTextStyle
import app.compose4.FocusScale
import app.compose4.FocusBorder
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import factory.api.BadgeStyle
import progressstyle.ProgressStyle

/**
 * HorizontalCard styles
 */
data class HorizontalCardStyle(
    val containerA: ColumnContainerStyle,
    val containerB: RowContainerStyle,
    val containerC: ColumnContainerStyle,
    val containerD: BoxContainerStyle,
    val containerE: RowContainerStyle,
    val containerF: ColumnContainerStyle,
    val containerG: RowContainerStyle,
    val containerH: ColumnContainerStyle,
    val containerI: RowContainerStyle,
    val image: ImageStyle,
    val imageShape: Shape,
    val badge: BadgeStyle,
    val picto1: IconStyle,
    val picto2: IconStyle,
    val picto3: IconStyle,
    val extraHighlight: TornadoTextStyle,
    val progress: ProgressStyle,
    val title: TornadoTextStyle,
    val extraTitle: TornadoTextStyle,
    val highlight: TornadoTextStyle,
    val details: TornadoTextStyle,
    val description: TornadoTextStyle,
    val downloadToGo: CallToActionStyle,
    val downloadStatus: TornadoTextStyle,
    val focusBorder: FocusBorder,
    val focusScale: FocusScale,
)
