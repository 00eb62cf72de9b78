/*
 * The closed context-menu status, shared as one instance; equality is inherited identity, so other
 * ClosedStatus objects never equal it.
 */
package app.contextmenu

import kotlin.jvm.internal.DefaultConstructorMarker

class ClosedStatus(marker: DefaultConstructorMarker?) : ContextMenuState.Status(marker) {
    companion object {
        @JvmField
        val instance = ClosedStatus(null)
    }

    override fun toString(): String = "Closed"
}
