package spec

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.dimens.ComposableResult
import app.ui.poster.PosterStyle
import app.ui.style.BoxContainerStyle
import app.ui.style.ColumnContainerStyle
import app.ui.style.RowContainerStyle
import styles.TvCardParts

/**
 * The TV poster's style (PosterStyle) for the theme in scope: the TV card's parts (TvCardParts) on a
 * 2:3 picture (a poster's portrait ratio; the image style gives the poster its height). The containers
 * TvPosterTemplate draws, in declaration order: A the overlay box (padded as the card's), B its top
 * row, C the pictogram row (2 apart, centred), D the centre box (centred), E the bottom row, F the info
 * column (8 below the picture, its texts 4 apart); G and H keep their defaults.
 */
class PosterStyleSpec : ComposableResult<PosterStyle> {
    override fun handle(composer: Composer): Any {
        composer.startReplaceGroup(1874433607)
        val parts = TvCardParts(composer)
        val style = PosterStyle(
            BoxContainerStyle(PaddingValues(6.dp, 4.dp, 6.dp, 6.dp)),
            RowContainerStyle(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top),
            RowContainerStyle(horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.CenterVertically),
            BoxContainerStyle(contentAlignment = Alignment.Center),
            RowContainerStyle(),
            ColumnContainerStyle(PaddingValues(top = 8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)),
            ColumnContainerStyle(),
            RowContainerStyle(),
            parts.image(2f / 3f),
            parts.imageShape,
            parts.title,
            parts.extraTitle,
            parts.highlight,
            parts.details,
            parts.picto1,
            parts.picto2,
            parts.badge,
            parts.progress,
            parts.action,
            parts.incentives,
            parts.focusBorder,
            parts.focusScale,
        )
        composer.endReplaceGroup()
        return style
    }
}
