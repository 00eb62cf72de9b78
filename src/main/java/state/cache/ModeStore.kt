package state.cache

import Ss.m_2

public class ModeStore(val mode: m_2 = m_2.SYNCHRONIZED) {
	public var label: String? = null
	/**
	 * The map is created once and never reassigned; only its contents change.
	 */
	public val entries: HashMap<Any, Any> = HashMap<Any, Any>()
}
