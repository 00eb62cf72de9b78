/*
 * Runs a job that, when the recommendations service reports AVAILABLE, waits for the watch-next
 * recommendations and passes them to the repository to sync. Dependencies come from the
 * application scope and are injected in onCreate.
 */
package com.obnomex.plugin.recommendation.tv.service

import android.annotation.TargetApi
import android.os.Build
import app.init.SyncJobService
import com.obnomex.component.recommendations.RecommendationsSyncServiceStatus
import app.recommendations.RecommendationsRepository
import recommendation.tv.GetWatchNextRecommendationsUseCase
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

@TargetApi(Build.VERSION_CODES.O)
class WatchNextSyncJobService : SyncJobService() {

    private val toothpickScope: Scope by lazy { Toothpick.openScope(application) }

    private val repository: RecommendationsRepository by EagerDelegateProvider(RecommendationsRepository::class.java)
    private val fetchWatchNextRecommendations: GetWatchNextRecommendationsUseCase by EagerDelegateProvider(GetWatchNextRecommendationsUseCase::class.java)

    override fun sync() {
        val status: RecommendationsSyncServiceStatus = repository.checkStatus()

        if (status == RecommendationsSyncServiceStatus.AVAILABLE) {
            try {
                // blockingGet waits for the result, and an error from it or from syncWatchNext is
                // caught below and dropped.
                val result = fetchWatchNextRecommendations().blockingGet()
                repository.syncWatchNext(result)
            } catch (e: Exception) {
                // Nothing, silent crash
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Toothpick.inject(this, toothpickScope)
    }
}
