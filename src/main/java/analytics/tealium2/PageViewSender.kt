/*
 * Merges two parameter maps, lets the tagging plan build event params from them, and dispatches
 * the result as a page_view event.
 */
package analytics.tealium2

import com.obnomex.plugin.tealium.TealiumTaggingPlan
import java.util.LinkedHashMap

class PageViewSender(
    private val tealiumModuleConfiguration: TealiumTaggingPlan,
    private val params: Map<String, Any?>,
    private val providedParams: LinkedHashMap<String, Any?>,
) {
    suspend fun send() {
        val eventName = "page_view"
        // Provided params are added last, so a shared key takes its provided value: {a=1} then
        // {a=2} yields {a=2}.
        val genericProvidedMap = mutableMapOf<String, Any?>().apply {
            putAll(params)
            putAll(providedParams)
        }

        val data = tealiumModuleConfiguration.buildEventParams(eventName, genericProvidedMap)
        tealiumModuleConfiguration.dispatchEvent(Cr.e_2(eventName, data))
    }

}
