/*
 * Adapts a collector of booleans to accept consent details by forwarding only each value's consent
 * flag downstream.
 */
package analytics

import com.obnomex.feature.consent.common.model.ConsentDetails
import kotlinx.coroutines.flow.FlowCollector

internal class ConsentToBooleanMapper(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ConsentDetails> {

    override suspend fun emit(value: ConsentDetails) {
        collector.emit(value.consent)
    }

}
