// Stand-in for the Tealium tag-management SDK (com.tealium:kotlin-core, not served by any registry
// here): a tracked call and its data, as event (TealiumEvent) or screen view (TealiumView).
package com.tealium.dispatcher

interface Dispatch {
    val name: String
    val data: Map<String, Any>
}

class TealiumEvent(override val name: String, override val data: Map<String, Any> = emptyMap()) : Dispatch

class TealiumView(override val name: String, override val data: Map<String, Any> = emptyMap()) : Dispatch
