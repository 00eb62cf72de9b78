/*
 * Collects the tagging plan's profile store stream into a TealiumFlowCollector built with the
 * value 1, suspending while it runs.
 */
package analytics.tealium2

import com.obnomex.plugin.tealium.TealiumTaggingPlan

class ConsentCollectorCoroutine(
    private val taggingPlan: TealiumTaggingPlan,
) {
    suspend fun collect() {
        taggingPlan.profileStoreSupplier
            .observe()
            .collect(TealiumFlowCollector(taggingPlan, 1))
    }
}
