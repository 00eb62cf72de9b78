/*
 * Supplies a LayoutInvalidationTimeTracker as the MediaActionFactory listener, built only from the
 * injected LayoutInvalidationTimeReporter.
 */
package com.obnomex.feature.player.domain.reporter.replay

import android.net.Uri
import app.layout2.AbstractRegistrableListener
import app.layout2.MediaActionFactory
import app.layout.tracking.LayoutInvalidationTimeTracker
import app.time.LayoutInvalidationTimeReporter
import com.obnomex.component.layout.domain.core.model.ClassicItem
import com.obnomex.component.layout.domain.core.model.MediaItem
import javax.inject.Inject

class LayoutInvalidatorReporterFactory @Inject constructor(
    private val layoutInvalidationTimeReporter: LayoutInvalidationTimeReporter,
) : MediaActionFactory {

    /**
     * Every parameter here is nullable and none is read, so the same kind of tracker comes back
     * for any content; each call constructs a new one.
     */
    override fun create(
        contentUrl: String?,
        cdn: String?,
        mediaItem: MediaItem?,
        classicItem: ClassicItem?,
        uri: Uri?
    ): AbstractRegistrableListener {
        return LayoutInvalidationTimeTracker(layoutInvalidationTimeReporter)
    }
}
