/*
 * The card reads its style and the focus state first, then lays out a fixed-height row. The left
 * part is a box whose children stack in call order, so the service icon and the progress bar are
 * drawn over the image. The right part is a weighted column that takes the remaining width and
 * places only the texts that are present. The details and highlight are merged into one string
 * before any text is placed.
 */
package squarecardui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.calltoaction.ComponentStyleFactory
import app.icon.IconStyle
import app.image5.ImageLocator
import app.image5.keyToUri
import app.imagestyle.ImageStyle
import app.template.IncentivesGapStyle
import app.ui.components2.IconComposables
import mimerel.MimeRelStyle
import progressstyle.ProgressStyle
import squarecard.SquareCardData

/**
 * The square (MimeRel) card: the square image, with the service icon on it and the progress along
 * its bottom, beside a column of the details and highlight (one line, joined by the style's
 * separator), the extra title, the description and the incentives. The card's focus, read from the
 * data's interaction source, draws the image's focused border. Without a [style] the theme's MimeRel
 * style (ComponentStyleFactory kind 1) is used. Clicks are the caller's (its modifier).
 */
@Composable
internal fun MimeRelCard(data: SquareCardData, modifier: Modifier = Modifier, style: MimeRelStyle? = null) {
    // The theme lookup runs only when no style is passed, so an explicit style fully replaces the
    // theme's MimeRel values.
    val cardStyle = style ?: (ComponentStyleFactory(1).handle(currentComposer) as MimeRelStyle)
    // A delegated state, so each change in the source's focus interactions recomposes the border
    // below.
    val focused by data.interactionSource.collectIsFocusedAsState()
    // One shape serves both the clip and the border, so the focused border follows the clipped
    // rounded corners exactly.
    val imageShape = RoundedCornerShape(cardStyle.imageBorderRadius)
    // The background is applied before the padding, so the coloured area covers the padding too.
    Row(
        modifier
            .height(cardStyle.containerHeight)
            .background(cardStyle.gradientColor, RoundedCornerShape(cardStyle.backgroundRadius))
            .padding(cardStyle.containerPadding),
        horizontalArrangement = Arrangement.spacedBy(cardStyle.horizontalGap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Children stack in call order: the image at the bottom, then the icon and the progress
        // bar on top.
        Box(
            Modifier
                .size(cardStyle.imageSize)
                .clip(imageShape)
                .then(
                    if (focused) Modifier.border(cardStyle.imageFocusedBorder, cardStyle.detailsHighlightsColor, imageShape)
                    else Modifier
                ),
        ) {
            // Crop fills the whole square, trimming overflow; the fourth argument is true only
            // when the incentives list has at least one entry.
            IconComposables.renderImage(
                ImageStyle(emptyList(), contentScale = ContentScale.Crop),
                ImageLocator.keyToUri(data.image?.id),
                data.image?.caption,
                !data.incentives.isNullOrEmpty(),
                Modifier.fillMaxSize(),
            )
            // The style's flag picks the corner, for example the top-right when badgeOnTopEnd is
            // true.
            IconComposables.renderDrawableLabel(
                IconStyle(cardStyle.waveIconSize, Color.Unspecified),
                data.serviceIconDrawable,
                null,
                Modifier.align(if (cardStyle.badgeOnTopEnd) Alignment.TopEnd else Alignment.TopStart),
            )
            // The progress is a fraction; the indicator takes a percentage.
            IconComposables.renderBadge(
                ProgressStyle(cardStyle.detailsHighlightsColor, cardStyle.descriptionColor.copy(alpha = 0.3f), 2.dp),
                data.progress?.let { (it * 100).toInt() },
                Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
            )
        }
        // The weight gives this column all the width left after the image and the row's gap.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(cardStyle.incentiveGap)) {
            // Null parts are dropped first, for example details "S1 E2", no highlight and
            // separator "-" give "S1 E2", while both parts give "S1 E2 - New".
            val detailsLine = listOfNotNull(data.details, data.highlight)
                .joinToString(" ${cardStyle.detailsHighlightSeparator} ")
            // With neither part, the string is empty and no text is placed, so no spacing slot is
            // spent on it.
            if (detailsLine.isNotEmpty()) {
                BasicText(detailsLine, style = TextStyle(color = cardStyle.detailsHighlightsColor), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            data.extraTitle?.let {
                // The extra title and the description share one colour but have their own max line
                // counts from the style.
                BasicText(it, style = TextStyle(color = cardStyle.descriptionColor), maxLines = cardStyle.extraTitleMaxLines, overflow = TextOverflow.Ellipsis)
            }
            data.description?.let {
                BasicText(it, style = TextStyle(color = cardStyle.descriptionColor), maxLines = cardStyle.descriptionMaxLines, overflow = TextOverflow.Ellipsis)
            }
            // The incentives list is passed as it is, and the style reuses the column's gap.
            IconComposables.renderItemList(IncentivesGapStyle(cardStyle.incentiveGap), data.incentives)
        }
    }
}
