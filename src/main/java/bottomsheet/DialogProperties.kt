package bottomsheet

import e1.J_2

/**
 * Defaults give a cancelable, non-fullscreen dialog using J_2.Inherit.
 */
class DialogProperties(
    val securePolicy: J_2 = J_2.Inherit,
    val isCancelable: Boolean = true,
    val isFullscreen: Boolean = false,
)
