/*
 * Supplies a MediaPlaybackTracker as the MediaActionFactory listener for replay, combining the
 * injected tagging plan and start counter with the per-call content URL, CDN and media item.
 */
package com.obnomex.feature.player.domain.reporter.replay

import android.net.Uri
import app.layout2.AbstractRegistrableListener
import app.layout2.MediaActionFactory
import app.layout.tracking.MediaPlaybackTracker
import com.obnomex.component.analytics.player.PlayerTaggingPlan
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.MediaItem
import counter.PlayerStartCounter
import javax.inject.Inject

class ReplayAnalyticsReporterFactory @Inject constructor(
    private val playerTaggingPlan: PlayerTaggingPlan,
    private val playerStartCounter: PlayerStartCounter,
) : MediaActionFactory {

    /**
     * Each call constructs a new tracker; classicItem and uri are part of the interface signature
     * but are not used.
     */
    override fun create(
        contentUrl: String,
        cdn: String,
        mediaItem: MediaItem,
        classicItem: ClassicItem?,
        uri: Uri?
    ): AbstractRegistrableListener {
        // Arguments follow the MediaPlaybackTracker constructor order.
        return MediaPlaybackTracker(
            playerTaggingPlan,
            playerStartCounter,
            contentUrl,
            cdn,
            mediaItem
        )
    }
}
