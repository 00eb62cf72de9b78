package ad.control

import app.ads.AdSlot
import app.fade.PlayerKeyHandler

/**
 * The player control shown during an ad break (TvControlModule binds it to TvAdControl). Queue
 * items show it with an AdControlContent and hand it the playing ad slot.
 */
interface AdControl : PlayerKeyHandler {
    val isSkippable: Boolean

    val isAdPauseAllowed: Boolean

    fun sendAdTag()

    fun setPlayerAdItem(playerAdItem: AdSlot)
}
