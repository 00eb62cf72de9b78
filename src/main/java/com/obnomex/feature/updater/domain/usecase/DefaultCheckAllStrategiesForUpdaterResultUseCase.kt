/*
 * Asks each updater strategy in turn for a result and returns the first Update, or NoUpdate when
 * none yields one.
 */
package com.obnomex.feature.updater.domain.usecase

import app.updater.NoUpdate
import app.updater.UpdaterStrategyCollection
import app.updater2.AppLaunchUpdateCollector
import app.updater2.CheckAllStrategiesForUpdaterResultUseCase
import com.obnomex.feature.updater.UpdateResult
import javax.inject.Inject
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.flow.transform
import tv.updater.TvUpdaterStrategyFactory

class DefaultCheckAllStrategiesForUpdaterResultUseCase @Inject constructor(
    private val strategies: UpdaterStrategyCollection
) : CheckAllStrategiesForUpdaterResultUseCase {
    suspend fun checkAllStrategies(): UpdateResult {
        // The cast needs TvUpdaterStrategyFactory. Results that are neither NoUpdate nor
        // Update are dropped by the filter.
        val updates = (strategies as TvUpdaterStrategyFactory).provider.strategies.toList()
            .asFlow()
            .transform { strategy -> AppLaunchUpdateCollector(this).emit(strategy) }
            .dropWhile { result -> result == NoUpdate }
            .filterIsInstance<UpdateResult.Update>()
            .toList()
        // toList drains the whole flow, so every strategy runs even after one has yielded an
        // Update; firstOrNull then keeps the earliest. Example: results NoUpdate, Update A, Update
        // B give A, and an empty strategy list gives NoUpdate.
        return updates.firstOrNull() ?: NoUpdate
    }
}
