/*
 * Renders a call-to-action button in Compose. CallToAction keeps a local checked flag that each
 * click flips before the caller's onClick runs, may swap the button state to Focused, and hands a
 * modified copy of the state to CallToActionContent. That function takes one of two paths: with a
 * download state it fills contentDescription and stateDescription from string resources, and
 * otherwise it paints the background with an animated progress brush. Both paths end in
 * CallToActionButton, which draws through BookmarkButtonContent. CallToActionLabel and
 * CallToActionLayout separately draw label content and arrange children in a Row or Column.
 */
package com.obnomex.tornado.compose.molecule.calltoaction

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import app.atom.StyledText
import app.callaction.DownloadedState
import app.callaction.BookmarkButtonContent
import app.callaction.CallToActionState
import app.callaction.Downloading
import app.callaction.FailedState
import app.callaction.IdleState
import app.callaction.Paused
import app.callaction.PreparingState
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.material3.ripple
import app.callaction.CallToActionIcon
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

@Composable
public fun CallToAction(
    state: CallToActionState,
    modifier: Modifier = Modifier,
    style: CallToActionStyle,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val isChecked = state.isChecked
    val isButtonFocused by interactionSource.collectIsFocusedAsState()

    // Keyed on isChecked, so the local flag restarts from the caller's value whenever that value
    // changes; between such changes, clicks toggle it locally.
    val checkedState = remember(isChecked) { mutableStateOf(isChecked) }

    // While focused, a null progress counts as 10f, so a null progress or any progress above 1f
    // shows Focused; progress 0.5f keeps the caller's buttonState, as does losing focus.
    val availableState = if (isButtonFocused) {
        if ((state.progress ?: 10f) > 1f) BasicButtonState.Focused else state.buttonState
    } else {
        state.buttonState
    }

    val internalState = state.copy(
        buttonState = availableState,
        onClick = remember(state, checkedState) {
            {
                checkedState.value = !checkedState.value
                state.onClick?.invoke()
            }
        },
        isChecked = checkedState.value
    )

    CallToActionContent(internalState, style, interactionSource, modifier)
}

@Composable
public fun CallToActionButton(
    state: CallToActionState,
    style: CallToActionStyle,
    content: (@Composable () -> Unit)?,
    onClick: () -> Unit,
    interactionSource: MutableInteractionSource,
    modifier: Modifier
) {
    val focusRequester = remember { FocusRequester() }
    // The ripple is tinted with the content color for the current button state, and it is null for
    // any other rippleOn value.
    val padding = if (style.rippleOn == CallToActionStyle.RippleOn.All) {
        ripple(color = style.colors.contentFor(state.buttonState).value)
    } else {
        null
    }

    // BookmarkButtonContent returns a composable function, which the trailing call invokes at
    // once.
    BookmarkButtonContent(
        state, modifier, focusRequester, interactionSource, style,
        onClick = onClick,
        ripple = padding,
        content = content
    )()
}


@Composable
public fun CallToActionLabel(
    style: CallToActionStyle,
    text: CharSequence?,
    content1: (@Composable () -> Unit)?
) {
    // Slot content draws first; text is drawn after it only when both text and style.textStyle are
    // non-null, and otherwise nothing beyond the slot appears.
    content1?.invoke()
    if (text != null) {
        val textStyle = style.textStyle
        if (textStyle != null) StyledText(text.toString(), textStyle)
    }
}

@Composable
public fun CallToActionContent(
    state: CallToActionState,
    style: CallToActionStyle,
    interactionSource: MutableInteractionSource,
    modifier: Modifier
) {
    val downloadState = state.downloadState
    val onClick = state.onClick
    val content = state.icon
    if (downloadState != null) {
        // A download state of any other type yields a null description; the Downloading and Paused
        // strings get progress truncated to Int, so 42.9f shows as 42.
        val stringResource = when (downloadState) {
            is PreparingState -> stringResource(R.string.CallToAction_Download_Waiting)
            is IdleState -> stringResource(R.string.CallToAction_Download)
            is Downloading -> stringResource(R.string.CallToAction_Download_Progress, downloadState.progress.toInt())
            is Paused -> stringResource(R.string.CallToAction_Download_Paused, downloadState.progress.toInt())
            is DownloadedState -> stringResource(R.string.CallToAction_Download_Done)
            is FailedState -> stringResource(R.string.CallToAction_Download_Error)
            else -> null
        }
        val secondaryText = when (downloadState) {
            is Paused -> stringResource(R.string.CallToAction_Download_Paused_Secondary)
            is Downloading -> stringResource(R.string.CallToAction_Download_Progress_Secondary)
            is DownloadedState -> stringResource(R.string.CallToAction_Download_Done_Secondary)
            else -> null
        }

        // The primary download string goes into contentDescription and the secondary one into
        // stateDescription. The secondary one is null outside Paused, Downloading and
        // DownloadedState.
        CallToActionButton(
            state.copy(contentDescription = stringResource, stateDescription = secondaryText, text = state.text),
            style, style.iconStyle?.let { iconStyle ->
                @Composable { CallToActionIcon(content, iconStyle, state.buttonState, state.isChecked) }
            }, onClick ?: remember { {} }, interactionSource, modifier
        )
    } else {
        // A null progress becomes 0f, which still takes the brush branch and animates toward zero;
        // only a negative progress such as -1f leaves the style unchanged.
        val progress = state.progress ?: 0f
        val progressiveStyle = if (progress >= 0f) {
            val animatedState = animateFloatAsState(
                targetValue = progress,
                animationSpec = state.progressAnimation,
                label = "progress"
            )
            // Both brush colors are the Enabled background color, whatever the current button
            // state.
            val color = style.colors.backgroundFor(BasicButtonState.Enabled)
            // The lambda reads animatedState.value each time it runs, so it need not be recreated
            // as the animation advances; it changes only with the keys.
            val backgroundColor = remember(animatedState, style, color) {
                { SpreadBrush.LinearProgress(animatedState.value, color.value, color.value) }
            }
            style.copy(
                colors = style.colors.copy(backgroundBrush = backgroundColor)
            )
        } else {
            style
        }

        CallToActionButton(
            state,
            progressiveStyle,
            style.iconStyle?.let { style ->
                @Composable {
                    CallToActionIcon(content, style, state.buttonState, state.isChecked)
                }
            },
            onClick ?: remember { {} }, interactionSource, modifier
        )
    }
}

@Composable
public fun CallToActionLayout(style: CallToActionStyle, content: @Composable () -> Unit) {
    // Movable so the content keeps its state when the orientation switches between Row and Column
    val currentContent by rememberUpdatedState(content)
    // Created once; reading currentContent through rememberUpdatedState makes it call the newest
    // content lambda passed in.
    val movableContent = remember { movableContentOf { currentContent() } }
    val spacing = style.spacing
    when (style.orientation) {
        CallToActionStyle.Orientation.Horizontal -> Row(
            horizontalArrangement = Arrangement.spacedBy(spacing, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically
        ) {
            movableContent()
        }

        CallToActionStyle.Orientation.Vertical -> Column(
            verticalArrangement = Arrangement.spacedBy(spacing), horizontalAlignment = Alignment.Start
        ) {
            movableContent()
        }
    }
}
