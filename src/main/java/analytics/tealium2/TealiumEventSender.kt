/*
 * Sends an arbitrary named event by merging two parameter maps, building event params for that
 * name and dispatching the result.
 */
package analytics.tealium2

import com.obnomex.plugin.tealium.TealiumTaggingPlan
import java.util.LinkedHashMap

class TealiumEventSender(
    private val eventName: String,
    private val tealiumModuleConfiguration: TealiumTaggingPlan,
    private val params: Map<String, Any?>,
    private val providedParams: LinkedHashMap<String, Any?>,
) {

    suspend fun send() {
        // mutableMapOf keeps insertion order, and providedParams overwrite params on shared keys,
        // so {a=1} merged with {a=2} gives {a=2}.
        val genericProvidedMap = mutableMapOf<String, Any?>().apply {
            putAll(params)
            putAll(providedParams)
        }

        val data = tealiumModuleConfiguration.buildEventParams(eventName, genericProvidedMap)
        tealiumModuleConfiguration.dispatchEvent(Cr.d_2(eventName, data))
    }
}
