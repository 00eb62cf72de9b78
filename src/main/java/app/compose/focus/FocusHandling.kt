package app.compose.focus

import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

/**
 * Hears the focus of this element and its children ([onFocusChanged]); the element itself takes
 * the focus only when [enabled].
 */
fun Modifier.focusHandling(enabled: Boolean, onFocusChanged: (FocusState) -> Unit): Modifier =
    onFocusChanged(onFocusChanged).then(if (enabled) Modifier.focusable() else Modifier)
