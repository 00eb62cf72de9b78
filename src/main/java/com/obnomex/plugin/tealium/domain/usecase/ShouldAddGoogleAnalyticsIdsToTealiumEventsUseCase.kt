/*
 * Answers a yes-or-no question by reading the boolean resource google_analytics_ids_enabled
 * through the injected Context on every invoke.
 */
package com.obnomex.plugin.tealium.domain.usecase

import android.content.Context
import com.obnomex.plugin.tealium.R

import javax.inject.Inject

class ShouldAddGoogleAnalyticsIdsToTealiumEventsUseCase @Inject constructor(
    private val context: Context
) {
    operator fun invoke(): Boolean = context.resources.getBoolean(R.bool.google_analytics_ids_enabled)
}
