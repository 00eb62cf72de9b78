/*
 * Groups the visual settings for the square jumbotron: text styles, a description color, a shape,
 * spacings and sizes in Dp, an orientation, a width fraction for the progress bar, and flags for
 * layout variants.
 */
package app.calltoaction

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.ui.text.TornadoTextStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import com.obnomex.tornado.compose.organism.jumbotronsquare.JumbotronOrientation

/**
 * Every property except bookmarkIcon is required, so each caller must give a full set; use copy()
 * to derive a variant. bookmarkIcon is an Int that defaults to null.
 */
data class JumbotronSquareStyle(
    val bookmarkCallToActionStyle: CallToActionStyle,
    val extraDetailsTextStyle: TornadoTextStyle,
    val extraTitleTextStyle: TornadoTextStyle,
    val descriptionTextColor: Color,
    val shape: Shape,
    val showKebabMenu: Boolean,
    val callToActionGap: Dp,
    val displayLargeScreenVersion: Boolean,
    val extraTitleSpacingBottom: Dp,
    val extraDetailsSpacingBottom: Dp,
    val imageMaxWidth: Dp,
    val imagePadding: Dp,
    val incentiveGap: Dp,
    val incentiveSpacingBottom: Dp,
    val kebabMenuPaddingEnd: Dp,
    val orientation: JumbotronOrientation,
    val padding: Dp,
    val primaryActionMinWidth: Dp,
    val progressWidthFraction: Float,
    val progressBarSpacingBottom: Dp,
    val titleTextStyle: TornadoTextStyle,
    val formatClickableLinks: Boolean,
    val bookmarkIcon: Int? = null,
)
