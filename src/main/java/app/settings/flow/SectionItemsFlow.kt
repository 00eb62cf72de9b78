/*
 * Flow block that emits its prepared items once and then completes, leaving them unchanged.
 */
package app.settings.flow

import kotlinx.coroutines.flow.FlowCollector

class SectionItemsFlow(private val items: List<*>) : suspend (FlowCollector<List<*>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<List<*>>) {
        collector.emit(items)
    }
}
