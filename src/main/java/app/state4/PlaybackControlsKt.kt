/*
 * Shows the mini player's playback controls only while there is a playback issue, animating them
 * in and out. The controls get padding on all sides but the top, a focus border, a height observer
 * and a rounded shadow. The height state is shared between the observer and
 * AnimatedPlaybackControls. ArrowButton wraps its content in a container tinted with the style's
 * arrow background.
 */
package app.state4

import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose4.focusBorder
import app.container.MiniPlayerContainer
import app.content.TintedContent
import app.controls.AnimatedPlaybackControls
import miniplayer.MiniPlayerControlStyle
import app.playback2.NoPlaybackIssue
import app.playback2.PlaybackIssue

val defaultSize: Dp = 120.dp

@Composable
fun PlaybackControls(playbackControlState: PlaybackIssue, modifier: Modifier, onBackward: () -> Unit, onForward: () -> Unit, styleSpec: MiniPlayerControlStyle) {
    // This is remembered so the stored height survives recomposition instead of resetting to 0.
    val controlsHeight = remember { mutableIntStateOf(0) }
    val controlsPadding = styleSpec.controlsPadding
    // Padding comes before the focus border, so the border encloses only the inner area and not
    // the margin.
    val focusedModifier = modifier
        .padding(start = controlsPadding, end = controlsPadding, bottom = controlsPadding)
        .focusBorder(null, PlaybackControlContent(0, styleSpec), null, false, null, null)
    // The same controlsHeight state goes into the observer and, below, into
    // AnimatedPlaybackControls.
    val heightObserver = remember { ControlsHeightObserver(0, controlsHeight) }
    val controlsModifier = focusedModifier.onGloballyPositioned(heightObserver)
        .shadow(styleSpec.shadowElevation, RoundedCornerShape(styleSpec.shadowCornerRadius))
    AnimatedVisibility(
        visible = playbackControlState !is NoPlaybackIssue,
        modifier = controlsModifier,
        content = AnimatedPlaybackControls(playbackControlState, styleSpec, onBackward, onForward, controlsHeight, 3),
    )
}

@Composable
fun ArrowButton(modifier: Modifier = Modifier, tint: Color?, style: MiniPlayerControlStyle, content: @Composable () -> Unit) {
    // The optional tint and the content are forwarded together through TintedContent.
    MiniPlayerContainer(modifier, null, style.arrowBackground, 0L, null, TintedContent(14, tint, content))
}
