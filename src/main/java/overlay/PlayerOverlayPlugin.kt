package overlay

import ixlelor.player.IxleLorView

/**
 * The overlay plugin of the player is the interactive overlay view that a ProviderSource provides.
 */
typealias PlayerOverlayPlugin = IxleLorView
