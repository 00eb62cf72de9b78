package com.obnomex.feature.updater.domain.usecase

import app.strategies.DefaultUpdaterStrategyCollection
import app.updater.NoUpdate
import app.updater.UpdaterStrategyCollection
import app.updater2.CheckAllStrategiesForUpdaterResultUseCase
import com.obnomex.feature.updater.UpdateResult
import javax.inject.Inject
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList

class DefaultCheckAllStrategiesForUpdaterResultUseCase @Inject constructor(
    private val strategies: UpdaterStrategyCollection
) : CheckAllStrategiesForUpdaterResultUseCase {
    /**
     * Runs every strategy in collection order, even after one has reported an update, and returns
     * the first Update. An empty collection, or no Update at all, gives NoUpdate.
     */
    suspend fun checkAllStrategies(): UpdateResult {
        // The cast needs DefaultUpdaterStrategyCollection. Results that are neither NoUpdate nor
        // Update are dropped by the filter.
        val updates = (strategies as DefaultUpdaterStrategyCollection).source.strategies.toList()
            .asFlow()
            .map { strategy -> strategy.checkForUpdate() }
            .dropWhile { result -> result == NoUpdate }
            .filterIsInstance<UpdateResult.Update>()
            .toList()
        return updates.firstOrNull() ?: NoUpdate
    }
}
