/*
 * Bundles a lazy thread-safety mode (synchronized by default), an optional label and a mutable
 * map.
 */
package state.cache

import kotlin.LazyThreadSafetyMode

public class ModeStore(val mode: LazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED) {
	public var label: String? = null
	public val entries: HashMap<Any, Any> = HashMap<Any, Any>()
}
