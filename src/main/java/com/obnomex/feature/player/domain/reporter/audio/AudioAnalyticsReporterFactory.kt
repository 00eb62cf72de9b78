/*
 * Provides MediaActionFactory listeners: each create call returns a new PlayerTaggingReporter
 * built from the injected tagging plan and start counter plus the media details of that call.
 */
package com.obnomex.feature.player.domain.reporter.audio

import com.obnomex.component.analytics.player.PlayerTaggingPlan
import android.net.Uri
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.MediaItem
import counter.PlayerStartCounter
import javax.inject.Inject
import app.layout2.MediaActionFactory
import app.layout2.AbstractRegistrableListener
import lists.PlayerTaggingReporter

class AudioAnalyticsReporterFactory @Inject constructor(
    private val playerTaggingPlan: PlayerTaggingPlan,
    private val playerStartCounter: PlayerStartCounter,
) : MediaActionFactory {

    override fun create(
        source: String,
        mediaId: String,
        mediaItem: MediaItem,
        classicItem: ClassicItem?,
        uri: Uri?,
    ): AbstractRegistrableListener {
        // Only source, mediaId and mediaItem reach the reporter; classicItem and uri are accepted
        // to match the interface but are not passed on.
        return PlayerTaggingReporter(
            playerTaggingPlan,
            playerStartCounter,
            source,
            mediaId,
            mediaItem,
        )
    }
}
