/*
 * Bundles fixed look settings for one layout: colors, a separator string, Dp sizes and gaps, line
 * limits and optional call-to-action styles, all read-only after construction.
 */
package mimerel

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle

/**
 * Only bookmarkIcon has a default, so every other field must be passed; primaryActionStyle and
 * secondaryActionStyle may be null.
 */
internal data class MimeRelStyle(
    val badgeOnTopEnd: Boolean,
    val detailsHighlightsColor: Color,
    val detailsHighlightSeparator: String,
    val descriptionColor: Color,
    val gradientColor: Color,
    val primaryActionStyle: CallToActionStyle?,
    val secondaryActionStyle: CallToActionStyle?,
    val backgroundRadius: Dp,
    val containerHeight: Dp,
    val containerPadding: Dp,
    val horizontalGap: Dp,
    val incentiveGap: Dp,
    val imageSize: Dp,
    val imageBorderRadius: Dp,
    val imageFocusedBorder: Dp,
    val waveIconSize: Dp,
    val descriptionMaxLines: Int,
    val extraTitleMaxLines: Int,
    val shadowBorderWidth: Dp,
    val bookmarkIcon: Int? = null,
)
