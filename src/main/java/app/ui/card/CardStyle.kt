/*
 * Bundles into one immutable value every style that a composed layout takes: nine row, column and
 * box container styles, an image style and shape, four text styles, a gap, two icon styles, a
 * badge, a progress style, two call-to-action styles, an incentives gap style, and focus border
 * and scale settings.
 */
package app.ui.card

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Shape

/**
 * All 25 properties are required because none has a default; a variant is derived with copy(),
 * which replaces only the named properties, and the generated equals compares two styles field by
 * field.
 */
data class CardStyle(
  val containerA: ColumnContainerStyle,
  val containerB: BoxContainerStyle,
  val containerC: RowContainerStyle,
  val containerD: RowContainerStyle,
  val containerE: RowContainerStyle,
  val containerF: ColumnContainerStyle,
  val containerG: ColumnContainerStyle,
  val containerH: RowContainerStyle,
  val containerI: BoxContainerStyle,
  val image: ImageStyle,
  val imageShape: Shape,
  val title: TornadoTextStyle,
  val extraTitle: TornadoTextStyle,
  val highlight: TornadoTextStyle,
  val details: TornadoTextStyle,
  val containerHGap: Dp,
  val picto1: IconStyle,
  val picto2: IconStyle,
  val badge: BadgeStyle,
  val progress: ProgressStyle,
  val downloadToGo: CallToActionStyle,
  val moreActions: CallToActionStyle,
  val incentives: IncentivesGapStyle,
  val focusBorder: FocusBorder,
  val focusScale: FocusScale
)
