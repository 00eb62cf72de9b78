/*
 * Suspending helper that, when enabled, clears focus, waits 100 ms, then hides the software
 * keyboard if a controller exists.
 */
package config

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

suspend fun FocusClearEffect(enabled: Boolean, focusManager: FocusManager, keyboardController: SoftwareKeyboardController?) {
    if (!enabled) return
    focusManager.clearFocus()
    delay(100)
    keyboardController?.hide()
}
