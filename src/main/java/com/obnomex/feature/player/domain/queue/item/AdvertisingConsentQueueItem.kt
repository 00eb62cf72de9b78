/*
 * A queue item that shows a message screen in place of playback, with the icon of the action it
 * was built from and a button that opens a navigation target. reload() pushes an
 * ErrorControlContent renderer onto the bound MediaPlayerImpl, and release() clears it, so the
 * screen lasts only while the item is loaded. Its Factory supplies the injected
 * NavigationRequestLauncher, and each item keeps the icon and target it was created with.
 */
package com.obnomex.feature.player.domain.queue.item

import com.obnomex.component.layout.domain.core.model.Icon
import com.obnomex.component.layout.domain.core.model.Target
import app.contract2.ErrorControlContent
import app.contract2.ServiceContract
import app.dispatch.BaseMediaComponent
import com.obnomex.component.layout.domain.core.model.Action
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import javax.inject.Inject

class AdvertisingConsentQueueItem(
    val icon: Icon?,
    val navigationRequestLauncher: NavigationRequestLauncher,
    val target: Target
) : BaseMediaComponent() {

    /**
     * The base release runs first, then the renderer is removed; when no player is bound, the ?.
     * call turns the clearing into a no-op.
     */
    override fun release() {
        super.release()
        (getPlayer() as MediaPlayerImpl?)?.clearRenderer()
    }

    override fun reload() {
        super.reload()
        (getPlayer() as MediaPlayerImpl?)?.let {
            // The message and the button label are read from string resources through the player's
            // context; the icon may be null.
            it.showRenderer(
                ServiceContract::class.java,
                this,
                null,
                    ErrorControlContent(
                        message = it.context.getString(2132017180),
                        icon = icon,
                        button1Action =
                            ErrorControlContent.ErrorAction(
                                it.context.getString(2132017179)
                            ) {
                                // The button lambda captures the player context and opens the
                                // stored target each time it is pressed.
                                navigationRequestLauncher.launch(it.context, NavigationRequest.TargetRequest(target))
                            }
                    )
            )
        }
    }

    /**
     * Builds items from an Action, taking only its icon, plus the target that the button should
     * open.
     */
    class Factory @Inject constructor(val navigationRequestLauncher: NavigationRequestLauncher) {
        fun create(action: Action, target: Target): AdvertisingConsentQueueItem =
            AdvertisingConsentQueueItem(action.icon, navigationRequestLauncher, target)
    }
}
