/*
 * Runs a background job that checks whether the recommendations service is available and reports
 * that status with the request origin to the sync listener. When the service is available, it
 * fetches the recommendation channels and saves them in place of the stored ones. Dependencies are
 * injected from the application scope in onCreate, so runJob relies on that injection having run.
 */
package com.obnomex.plugin.recommendation.tv.service

import android.os.PersistableBundle
import app.init.CoroutineJobService
import com.obnomex.component.recommendations.RecommendationsSyncRequestOrigin
import com.obnomex.component.recommendations.RecommendationsSyncServiceStatus
import app.recommendations.sync.RecommendationsSyncListener as RecommendationsTaggingPlan
import app.recommendations.RecommendationsRepository
import com.obnomex.plugin.recommendation.tv.domain.usecase.GetRecommendationsChannelsUseCase
import com.obnomex.plugin.recommendation.tv.domain.usecase.SaveAndReplaceRecommendationsChannelsUseCase
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

class DefaultChannelJobService : CoroutineJobService() {

    /**
     * Opened lazily on first use, which is the injection call in onCreate.
     */
    private val toothpickScope: Scope by lazy { Toothpick.openScope(application) }
    private val recommendationsRepository by EagerDelegateProvider(RecommendationsRepository::class.java)
    private val saveAndReplaceRecommendationsChannels by EagerDelegateProvider(SaveAndReplaceRecommendationsChannelsUseCase::class.java)
    private val getRecommendationsChannels by EagerDelegateProvider(GetRecommendationsChannelsUseCase::class.java)
    private val taggingPlan by EagerDelegateProvider(RecommendationsTaggingPlan::class.java)

    override suspend fun runJob(persistableBundle: PersistableBundle?): Boolean {
        // The origin is null when the bundle or key is missing or no enum value matches, and that
        // null is still passed to the listener.
        val requestOrigin = persistableBundle?.getString("ORIGIN")?.let { originStr ->
            RecommendationsSyncRequestOrigin.values().firstOrNull { it.value == originStr }
        }

        val serviceStatus = recommendationsRepository.checkStatus()

        taggingPlan.onServiceStatusChanged(requestOrigin, serviceStatus)

        // Any status other than AVAILABLE ends the job here, returning true without fetching.
        if (serviceStatus != RecommendationsSyncServiceStatus.AVAILABLE) {
            return true
        }

        // A failing fetch is captured rather than thrown, so the job still returns true.
        val getRecommandationsChannelsResult = runCatching {
            getRecommendationsChannels()
        }

        getRecommandationsChannelsResult.onFailure { error ->
            taggingPlan.onSyncFailed(requestOrigin, error)
        }

        if (getRecommandationsChannelsResult.isSuccess) {
            taggingPlan.onSyncCancelled(requestOrigin)
        }

        // After a failure this is an empty list, so nothing is saved and the stored channels stay.
        val channels = getRecommandationsChannelsResult.getOrNull().orEmpty()

        if (channels.isNotEmpty()) {
            saveAndReplaceRecommendationsChannels.saveAndReplace(channels)
        }

        return true
    }

    override fun onCreate() {
        super.onCreate()
        Toothpick.inject(this, toothpickScope)
    }
}
