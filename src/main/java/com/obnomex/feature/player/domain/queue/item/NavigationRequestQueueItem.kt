/*
 * Turns a navigation request into an item in the media queue: when the item is reloaded, it
 * launches the request instead of playing media. The constructor is private, so items come only
 * from the injected Factory, which joins its launcher with either a target request or a
 * destination request. reload casts the player to MediaPlayerImpl and the launcher to
 * TvNavigationRequestLauncher.
 */
package com.obnomex.feature.player.domain.queue.item

import android.content.Context
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.Destination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.player.presentation.mediaplayer.MediaPlayerImpl
import com.obnomex.shared.tv.feature.deeplink.TvNavigationRequestLauncher
import app.dispatch.BaseMediaComponent
import javax.inject.Inject
import com.obnomex.component.navigation.presentation.NavigationRequestLauncher

class NavigationRequestQueueItem private constructor(
    val navigationRequestLauncher: NavigationRequestLauncher,
    val request: NavigationRequest,
) : BaseMediaComponent() {

    /**
     * Nothing is launched when getPlayer returns null. The launch uses the player's own context,
     * not the Context held by the Factory.
     */
    override fun reload() {
        super.reload()
        (getPlayer() as MediaPlayerImpl?)?.let { player ->
            val context = player.context
            (navigationRequestLauncher as TvNavigationRequestLauncher).launch(context, request, false)
            // When the player has no activity after the launch, the playback controller is reset;
            // a null controller skips this step.
            if (player.activity == null) {
                (playbackController as MediaPlayerImpl?)?.reset()
            }
        }
    }

    class Factory @Inject constructor(
        val context: Context,
        private val navigationRequestLauncher: NavigationRequestLauncher,
    ) {

        /**
         * Each call makes a new item that shares this factory's launcher; the Target is wrapped in
         * a TargetRequest here and the Destination in a DestinationRequest below.
         */
        fun createTargetItem(target: Target): NavigationRequestQueueItem {
            return NavigationRequestQueueItem(
                navigationRequestLauncher = navigationRequestLauncher,
                request = NavigationRequest.TargetRequest(target),
            )
        }

        fun createDestinationItem(destination: Destination): NavigationRequestQueueItem {
            return NavigationRequestQueueItem(
                navigationRequestLauncher = navigationRequestLauncher,
                request = NavigationRequest.DestinationRequest(destination),
            )
        }
    }
}
