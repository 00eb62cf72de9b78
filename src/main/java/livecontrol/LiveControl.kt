package livecontrol

import app.fade.PlayerKeyHandler

/**
 * The player control of a live item (TvControlModule binds it to TvLiveControl); it is shown with
 * a LiveControlContent.
 */
interface LiveControl : PlayerKeyHandler {

    /** Refreshes the shown control from content rebuilt for the live item's current programme. */
    fun update(content: LiveControlContent)
}
