/*
 * Forwards every UpdateResult to the delegate except NoUpdate, which is dropped.
 */
package app.updater2

import app.updater.NoUpdate
import com.obnomex.feature.updater.UpdateResult
import kotlinx.coroutines.flow.FlowCollector

class UpdateStatusFilter(
    private val delegate: FlowCollector<UpdateResult>
) : FlowCollector<UpdateResult> {
    /**
     * A filtered value returns without emitting, so downstream sees nothing for it.
     */
    override suspend fun emit(value: UpdateResult) {
        if (value !is NoUpdate) {
            delegate.emit(value)
        }
    }
}
