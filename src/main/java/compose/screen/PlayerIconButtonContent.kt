/*
 * Draws one themed player control icon from an integer kind and sizes it from the expanded player
 * style. The skip-previous icon uses the skip button size, while both seek icons share the seek
 * button size.
 */
package compose.screen

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.atom.DrawableIcons
import app.resources3.IconIds
import player.control.ExpandedPlayerControlStyle

/**
 * Pairs the style that supplies icon sizes with the integer that chooses which icon invoke draws.
 */
class PlayerIconButtonContent(
    val controls: ExpandedPlayerControlStyle,
    val kind: Int,
)

// kind selects the player button icon: 0 skip previous, 1 seek backward, otherwise seek forward
@Composable
fun PlayerIconButtonContent.invoke() {
    when (kind) {
        0 -> {
            DrawableIcons.themedIcon(
                resId = IconIds.ic_skipprevious,
                contentDescriptor = stringResource(R.string.player_previous)
            , modifier = Modifier.size(controls.iconSkipButtonSize))
        }
        1 -> {
            DrawableIcons.themedIcon(resId = IconIds.ic_seekbackward, contentDescriptor = stringResource(R.string.player_seek_backward)
            , modifier = Modifier.size(controls.iconSeekButtonSize))
        }
        else -> {
            // Any kind other than 0 or 1, including negative values, falls through to seek
            // forward.
            DrawableIcons.themedIcon(resId = IconIds.ic_seekforward, contentDescriptor = stringResource(R.string.player_seek_forward)
            , modifier = Modifier.size(controls.iconSeekButtonSize))
        }
    }
}
