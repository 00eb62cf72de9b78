/*
 * Holds an injected UpdaterTaggingPlan and declares no methods of its own.
 */
package com.obnomex.feature.updater.domain.usecase

import app.tagging.UpdaterTaggingPlan
import javax.inject.Inject

class NotifyUpdateAvailableUseCase @Inject constructor(
    val updaterTaggingPlan: UpdaterTaggingPlan
)
