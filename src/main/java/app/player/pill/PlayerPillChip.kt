package app.player.pill

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import app.atom.DrawableIcons
import app.atom.StyledText
import app.chip.ChipStyle

/**
 * The player pill: a fully rounded chip of [style]'s height at least, in its container colour, whose
 * track colour fills the part [progress] (0 to 1) has reached, moving there with [progressAnimation];
 * on it the icon [iconAttrId] (a theme attribute or a drawable) in the content colour, then [firstText]
 * over [secondText]. A missing icon or text is left out.
 */
@Composable
fun PlayerPillChip(
    modifier: Modifier,
    iconAttrId: Int?,
    firstText: String?,
    secondText: String?,
    style: ChipStyle,
    progress: Float,
    progressAnimation: AnimationSpec<Float>,
) {
    val shown by animateFloatAsState(progress.coerceIn(0f, 1f), progressAnimation, label = "pillProgress")
    Box(
        modifier = modifier
            .heightIn(min = style.size)
            .clip(RoundedCornerShape(percent = 50))
            .background(style.containerColor)
            .drawBehind { drawRect(style.trackColor, size = size.copy(width = size.width * shown)) },
    ) {
        Row(
            modifier = Modifier.padding(horizontal = style.horizontalPadding, vertical = style.verticalPadding),
            horizontalArrangement = Arrangement.spacedBy(style.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconAttrId != null) {
                DrawableIcons.themedIcon(iconAttrId, null, Modifier.size(style.iconSize), style.contentColor)
            }
            Column {
                if (firstText != null) StyledText(firstText, style.titleStyle)
                if (secondText != null) StyledText(secondText, style.subtitleStyle)
            }
        }
    }
}

/**
 * The pill view's own pill: the content its state draws (PlayerPillContent's state path).
 */
@Composable
fun com.obnomex.tornado.tv.compose.molecule.player.pill.PlayerPillView.PlayerPill() {
    PlayerPillContent(this)()
}
