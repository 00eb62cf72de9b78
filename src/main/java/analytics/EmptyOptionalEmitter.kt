/*
 * Emits one empty optional into the given collector; the loader uses it as the session id flow's
 * first value.
 */
package analytics

import java.util.Optional
import kotlinx.coroutines.flow.FlowCollector

internal object EmptyOptionalEmitter {

    suspend operator fun invoke(flowCollector: FlowCollector<Optional<Long>>) {
        val optional: Optional<Long> = Optional.empty()
        flowCollector.emit(optional)
    }

}
