package focus

import android.view.KeyEvent
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import app.compose4.DefaultFocusBorder
import app.compose4.DefaultFocusScale
import app.compose4.borderOnFocus
import app.compose4.scaleOnFocus

/**
 * The theme's focus look while [interactionSource] is focused: the default focus scale and border
 * (FocusModifiers' scaleOnFocus and borderOnFocus).
 */
@Composable
fun Modifier.highlightOnFocus(interactionSource: MutableInteractionSource): Modifier =
    scaleOnFocus(interactionSource, DefaultFocusScale).borderOnFocus(interactionSource, DefaultFocusBorder)

/**
 * Calls [onFocus] when the element gains focus and [onBlur] when it loses it.
 */
fun Modifier.focusBehavior(onFocus: () -> Unit, onBlur: () -> Unit): Modifier =
    onFocusChanged { if (it.isFocused) onFocus() else onBlur() }

/**
 * Makes the element focusable through [interactionSource] (so its focus shows there) and calls
 * [onClick] when the D-pad centre or Enter key is released on it.
 */
fun Modifier.clickOnKeyPress(onClick: () -> Unit, interactionSource: MutableInteractionSource): Modifier =
    onKeyEvent { event ->
        val code = event.key.nativeKeyCode
        val select = code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER
        if (select && event.type == KeyEventType.KeyUp) onClick()
        select
    }.focusable(interactionSource = interactionSource)
