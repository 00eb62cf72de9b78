@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package styles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.compose4.DefaultFocusBorder
import app.compose4.DefaultFocusScale
import app.dimens.ComposableResult
import app.icon.IconStyle
import app.imagestyle.ImageStyle
import app.template.IncentivesGapStyle
import app.theme.LocalTheme
import app.theme2.ColorStateUtils
import app.theme3.ComposeTreatment
import app.ui.card.CardStyle
import app.ui.style.BoxContainerStyle
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle
import app.ui.text.TornadoTextStyle
import com.obnomex.tornado.compose.molecule.calltoaction.CallToActionStyle
import factory.api.BadgeStyle
import progressstyle.ProgressStyle
import theme.LocalAppColors
import typography.typographyStyle

/**
 * The parts the TV card and poster share with the theme's horizontal card (SecondaryCallToActionStyle):
 * the image under the surface colour at 0.6, square corners, the theme's badge with no top padding,
 * 16 high pictograms (the first in the content colour at 0.8), the accent progress on the content at
 * 0.3, 2 thick, the texts (extra title and title in the title family's regular and the heading
 * family's bold on one line, highlight and details in the title family at 0.6), the theme's
 * call-to-action start state for the actions, incentives 4 apart, and the default focus border and
 * scale.
 */
internal class TvCardParts(composer: Composer) {
    @OptIn(InternalComposeApi::class)
    private val theme = composer.consume(LocalTheme)

    @OptIn(InternalComposeApi::class)
    private val palette = composer.consume(ColorStateUtils.localColors)

    val content = palette.primary

    fun image(ratio: Float? = null) = ImageStyle(
        emptyList(),
        listOf(ComposeTreatment.ofColor(palette.container.copy(alpha = 0.6f).toArgb().toLong())),
        imageRatio = ratio,
    )

    val imageShape = RoundedCornerShape(0.dp)

    private val titleType = theme.getColors().typography.kinshasa._3.typographyStyle(composer)
    val extraTitle = TornadoTextStyle(titleType, maxLines = 1)
    val title = TornadoTextStyle(theme.getColors().typography.paris._1.typographyStyle(composer), maxLines = 1)
    val highlight = TornadoTextStyle(titleType, content.copy(alpha = 0.6f), maxLines = 1)
    val details = TornadoTextStyle(titleType, content.copy(alpha = 0.6f), maxLines = 1)

    val picto1 = IconStyle(16.dp, content.copy(alpha = 0.8f))
    val picto2 = IconStyle(16.dp, Color.Unspecified)
    val badge = (theme.getTheme().badge.create(composer).handle(composer) as BadgeStyle).copy(topPadding = 0.dp)

    @OptIn(InternalComposeApi::class)
    val progress = ProgressStyle(composer.consume(LocalAppColors).accent, content.copy(alpha = 0.3f), 2.dp)
    val action = theme.getTheme().callToAction.startState(composer as ComposerImpl).handle(composer) as CallToActionStyle
    val incentives = IncentivesGapStyle(4.dp)
    val focusBorder = DefaultFocusBorder
    val focusScale = DefaultFocusScale
}

/**
 * The TV card's style (CardStyle) for the theme in scope. The containers TvCard draws, in declaration
 * order: A the info column under the picture (8 below it, its texts 4 apart), B the overlay box on the
 * picture (padded as the horizontal card's overlay), C its top row (badge and pictograms 2 apart,
 * centred); the others, which TvCard does not draw, keep their defaults.
 */
class CardStyleSpec : ComposableResult<CardStyle> {
    override fun handle(composer: Composer): Any {
        composer.startReplaceGroup(-1530114512)
        val parts = TvCardParts(composer)
        val style = CardStyle(
            ColumnContainerStyle(PaddingValues(top = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)),
            BoxContainerStyle(PaddingValues(6.dp, 4.dp, 6.dp, 6.dp)),
            RowContainerStyle(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically),
            RowContainerStyle(),
            RowContainerStyle(),
            ColumnContainerStyle(),
            ColumnContainerStyle(),
            RowContainerStyle(),
            BoxContainerStyle(),
            parts.image(),
            parts.imageShape,
            parts.title,
            parts.extraTitle,
            parts.highlight,
            parts.details,
            4.dp,
            parts.picto1,
            parts.picto2,
            parts.badge,
            parts.progress,
            parts.action,
            parts.action,
            parts.incentives,
            parts.focusBorder,
            parts.focusScale,
        )
        composer.endReplaceGroup()
        return style
    }
}
