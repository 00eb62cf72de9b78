package app.parental

import app.player.control2.ControlState

/**
 * Parental code control state: the listener the entered code goes to (onPlayerMessage) and the
 * optional forgotten-code link, null when the app launch config has none.
 */
data class ParentalCodeControlContent(
    val restrictedInputListener: PlayerListener,
    val forgottenCodeLink: String?
) : ControlState
