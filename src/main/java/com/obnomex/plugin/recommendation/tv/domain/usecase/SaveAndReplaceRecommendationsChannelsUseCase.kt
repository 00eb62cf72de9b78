/*
 * Writes a list of channels into the recommendations repository one call at a time, because each
 * saveAndReplace holds a Mutex while the repository syncs.
 */
package com.obnomex.plugin.recommendation.tv.domain.usecase

import app.recommendations.RecommendationsRepository

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import com.obnomex.plugin.recommendation.tv.data.DefaultRecommendationsRepository

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SaveAndReplaceRecommendationsChannelsUseCase @Inject constructor(
    private val repository: RecommendationsRepository,
) {

    /**
     * This lock is shared by every caller of this single instance, so concurrent syncs wait in
     * turn instead of overlapping.
     */
    private val mutex = Mutex()

    suspend fun saveAndReplace(channels: List<RecommendationRepoChannel>) {
        // The repository must be a DefaultRecommendationsRepository, since syncChannels is reached
        // only through this cast.
        mutex.withLock {
            (repository as DefaultRecommendationsRepository).syncChannels(channels)
        }
    }
}
