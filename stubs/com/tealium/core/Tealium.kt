// Stand-in for the Tealium tag-management SDK (com.tealium:kotlin-core, not served by any registry
// here): an instance is ready at once and keeps the dispatches it tracks, sending them nowhere.
package com.tealium.core

import com.tealium.core.consent.ConsentManager
import com.tealium.dispatcher.Dispatch

class Tealium private constructor(val name: String, val config: TealiumConfig) {

    val consentManager = ConsentManager()

    /** The dispatches tracked so far, in order (nothing is sent: the stand-in has no collector). */
    val tracked: MutableList<Dispatch> = java.util.Collections.synchronizedList(mutableListOf())

    fun track(dispatch: Dispatch) {
        tracked.add(dispatch)
    }

    companion object {
        private val instances = mutableMapOf<String, Tealium>()

        @JvmStatic
        fun create(name: String, config: TealiumConfig, onReady: (Tealium.() -> Unit)? = null): Tealium {
            val tealium = Tealium(name, config)
            synchronized(instances) { instances[name] = tealium }
            onReady?.invoke(tealium)
            return tealium
        }
    }
}
