package bottomsheet

import androidx.compose.ui.window.SecureFlagPolicy

/**
 * Defaults give a cancelable, non-fullscreen dialog using SecureFlagPolicy.Inherit.
 */
class DialogProperties(
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
    val isCancelable: Boolean = true,
    val isFullscreen: Boolean = false,
)
