/*
 * Shows a focusable popup holding a column of text options, an optional title and up to two icon
 * buttons, pinned to one side's edge. A remembered visibility flag is watched through snapshotFlow
 * inside a LaunchedEffect, which animates an Animatable horizontal offset: 0 while visible, and
 * the full pixel width toward the edge once hidden. A back press runs the wrapped dismiss lambda,
 * which clears the flag and then calls the caller's callback.
 */
package app.compose2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup as ComposePopup
import androidx.compose.ui.window.PopupProperties
import app.util.rememberPopupDimensions
import com.obnomex.tornado.compose.molecule.drawer.DisplaySide
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlin.math.roundToInt

object Popup {

    private val previewOptions = persistentListOf(
        PopupOption("Option 1") {},
        PopupOption("Option 2") {},
        PopupOption("Option 3") {},
    )

    private val previewMoreOptions = persistentListOf(
        PopupOption("Option 4") {},
        PopupOption("Option 5") {},
        PopupOption("Option 6") {},
        PopupOption("Option 7") {},
    )

    private val previewManyOptions = persistentListOf(
        PopupOption("Option 1") {},
        PopupOption("Option 2") {},
        PopupOption("Option 3") {},
        PopupOption("Option 4") {},
        PopupOption("Option 5") {},
        PopupOption("Option 6") {},
        PopupOption("Option 7") {},
    )

    /**
     * Nullable parameters without defaults must still be passed. A null side is laid out like the
     * right side, since only DisplaySide.LEFT is checked.
     */
    @Composable
    fun showPopup(
        onDismissRequest: () -> Unit,
        options: ImmutableList<PopupOption>,
        modifier: Modifier = Modifier,
        selectedOption: PopupOption?,
        dimensions: PopupDimensions = rememberPopupDimensions(),
        onFirstButtonClick: (() -> Unit)?,
        firstButtonIcon: Int?,
        onSecondButtonClick: (() -> Unit)?,
        secondButtonIcon: Int?,
        title: String?,
        horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
        side: DisplaySide?,
    ) {
        // Starts true, so the offset begins at 0f and the popup opens in place with no slide-in.
        val visibleState = remember { mutableStateOf(true) }
        val popupWidthPx = with(LocalDensity.current) { dimensions.width.toPx() }

        // Horizontal offset of the popup: 0 when shown, its full width off the anchored side when hidden
        val dynamicOffset = remember {
            // E.g. a 200.dp width at density 2.5 is 500px, so the hidden target is -500f for LEFT
            // and 500f otherwise.
            Animatable(if (visibleState.value) 0f else (if (side == DisplaySide.LEFT) -1 else 1) * popupWidthPx)
        }

        // Keyed on the remembered state object, so it starts once and keeps the side and width of
        // that first composition. The first emission is true, which targets the current 0f.
        LaunchedEffect(visibleState) {
            snapshotFlow { visibleState.value }.collect { visible ->
                dynamicOffset.animateTo(
                    if (visible) 0f else (if (side == DisplaySide.LEFT) -1 else 1) * popupWidthPx
                )
            }
        }

        // Focusable so the window gets the back key; taps outside do not dismiss.
        val properties = PopupProperties(
            focusable = true,
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
        )

        // Clears the flag before telling the caller, so the change that starts the slide-out is
        // made first. The lambda is rebuilt only when onDismissRequest changes.
        val onDismiss = remember(onDismissRequest) {
            {
                visibleState.value = false
                onDismissRequest()
            }
        }

        ComposePopup(
            onDismissRequest = onDismiss,
            properties = properties,
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = if (side == DisplaySide.LEFT) Alignment.CenterStart else Alignment.CenterEnd,
            ) {
                // The offset lambda reads the Animatable during placement, so each animation frame
                // moves the column without recomposing it.
                Column(
                    modifier = modifier
                        .width(dimensions.width)
                        .offset { IntOffset(dynamicOffset.value.roundToInt(), 0) },
                    horizontalAlignment = horizontalAlignment,
                ) {
                    if (title != null) {
                        BasicText(text = title)
                    }
                    // Tapping a label runs only its option's action and leaves the popup open.
                    // Bold comes from == against selectedOption, so a null selection leaves every
                    // label normal.
                    options.forEach { option ->
                        BasicText(
                            text = option.label,
                            modifier = Modifier.clickable { option.onClick() },
                            style = TextStyle(
                                fontWeight = if (option == selectedOption) FontWeight.Bold else FontWeight.Normal
                            ),
                        )
                    }
                    // Shown only when both the handler and the drawable resource id are non-null.
                    if (onFirstButtonClick != null && firstButtonIcon != null) {
                        Image(
                            painter = painterResource(id = firstButtonIcon),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = onFirstButtonClick),
                        )
                    }
                    if (onSecondButtonClick != null && secondButtonIcon != null) {
                        Image(
                            painter = painterResource(id = secondButtonIcon),
                            contentDescription = null,
                            modifier = Modifier.clickable(onClick = onSecondButtonClick),
                        )
                    }
                }
            }
        }
    }
}
