/*
 * Holds ripple settings, defaulting to enabled, an unspecified color and no RippleAlpha.
 */
package buttonstyle

import androidx.compose.material.ripple.RippleAlpha

data class RippleConfiguration(
    val enabled: Boolean = true,
    val color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
    val rippleAlpha: RippleAlpha? = null
)
