/*
 * Collects the tagging plan's Google Analytics ID stream into a TealiumFlowCollector built with
 * the value 0.
 */
package analytics.tealium2

import com.obnomex.plugin.tealium.TealiumTaggingPlan

class GoogleAnalyticsIdsCollectorCoroutine(
    private val taggingPlan: TealiumTaggingPlan,
) {
    suspend fun collect() {
        taggingPlan.getGoogleAnalyticsIds().collect(TealiumFlowCollector(taggingPlan, 0))
    }
}
