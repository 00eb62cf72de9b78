/*
 * Configures a Toothpick module that binds recommendation interfaces to implementations, each as a
 * singleton. The sync listener depends on the device API level: Android O and newer get the
 * default sync runner, while older devices get a no-op runner. Both recommendation use cases and
 * the repository use fixed implementations.
 */
package app.recommendation.tv

import android.os.Build
import com.obnomex.plugin.recommendation.tv.data.DefaultRecommendationsRepository
import com.obnomex.plugin.recommendation.tv.data.DefaultRecommendationsSyncRunner
import com.obnomex.plugin.recommendation.tv.data.NoOpRecommendationsSyncRunner
import com.obnomex.plugin.recommendation.tv.domain.usecase.GetLayoutRecommendationsChannelsUseCase
import com.obnomex.plugin.recommendation.tv.domain.usecase.GetLayoutWatchNextRecommendationsUseCase
import com.obnomex.plugin.recommendation.tv.domain.usecase.GetRecommendationsChannelsUseCase
import recommendation.tv.GetWatchNextRecommendationsUseCase
import app.recommendations.RecommendationsRepository
import app.recommendations.RecommendationsSyncListener
import toothpick.config.Module

class RecommendationsModule : Module() {
    init {
        // VERSION_CODES.O is API level 26, the check that picks the real sync runner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            bind(RecommendationsSyncListener::class.java).to(DefaultRecommendationsSyncRunner::class.java).singleton()
        } else {
            bind(RecommendationsSyncListener::class.java).to(NoOpRecommendationsSyncRunner::class.java).singleton()
        }

        // The channels use case that DefaultChannelJobService runs.
        bind(GetRecommendationsChannelsUseCase::class.java).to(GetLayoutRecommendationsChannelsUseCase::class.java).singleton()
        // Watch-next recommendations come from the layout-based implementation, as the channels
        // binding above does.
        bind(GetWatchNextRecommendationsUseCase::class.java).to(GetLayoutWatchNextRecommendationsUseCase::class.java).singleton()

        // The repository is bound once with no version check.
        bind(RecommendationsRepository::class.java).to(DefaultRecommendationsRepository::class.java).singleton()
    }
}
