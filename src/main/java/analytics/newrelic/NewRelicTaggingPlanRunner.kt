/*
 * Collects the tagging plan's profile id flow into a SwitchingCollector built from the plan and 8,
 * suspending while the flow runs.
 */
package analytics.newrelic

import app.collect.SwitchingCollector
import com.obnomex.plugin.newrelic.analytics.NewRelicTaggingPlan

class NewRelicTaggingPlanRunner(private val taggingPlan: NewRelicTaggingPlan) {
    suspend operator fun invoke() {
        taggingPlan.profileStoreSupplier.profileIdFlow().collect(SwitchingCollector(taggingPlan, 8))
    }
}
