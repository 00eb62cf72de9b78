/*
 * Stands in as the sync runner and ignores every request, so no jobs are scheduled and the tagging
 * plan is never told of a sync.
 */
package com.obnomex.plugin.recommendation.tv.data

import android.content.Context
import com.obnomex.component.recommendations.RecommendationsSyncRequestOrigin
import com.obnomex.shared.tv.feature.home.HomeActivity
import app.recommendations.RecommendationsSyncListener as RecommendationsSyncRunner
import app.recommendations.Schedule
import javax.inject.Inject

class NoOpRecommendationsSyncRunner @Inject constructor() : RecommendationsSyncRunner {
    override fun syncRecommendations(
        context: Context,
        syncType: Schedule,
        origin: RecommendationsSyncRequestOrigin
    ) {
        // no-op
    }

    override fun onHomeActivity(activity: HomeActivity) {
        // no-op
    }
}
