/*
 * On any broadcast it receives, it asks the app's RecommendationsSyncListener to sync
 * recommendations and marks the request with the INITIALIZE_RECOMMENDATIONS_INTENT origin. The
 * incoming intent is never read, so every delivery triggers the same sync.
 */
package com.obnomex.plugin.recommendation.tv

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.obnomex.component.recommendations.RecommendationsSyncRequestOrigin
import app.recommendations.RecommendationsSyncListener
import app.recommendations.RecommendationsSyncRequest
import toothpick.Toothpick

/**
 * Initialize receiver for the recommendation.
 */
class InitializeRecommendationsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // Using the application context as the scope key finds the same app-wide scope whatever
        // context the broadcast arrives with.
        Toothpick.openScope(context.applicationContext)
            .getInstance(RecommendationsSyncListener::class.java)
            .syncRecommendations(
                context,
                RecommendationsSyncRequest,
                RecommendationsSyncRequestOrigin.INITIALIZE_RECOMMENDATIONS_INTENT
            )
    }
}
