/*
 * Keeps a context menu's status in a snapshot mutable state, starting at the shared closed
 * instance unless another status is passed. Equality, hash code and toString all read the state's
 * current value, so they follow every write to it. Status is the base type: ClosedStatus is the
 * closed case, and Open carries a packed offset that is checked when the Open is built.
 */
package app.contextmenu

import androidx.compose.runtime.ParcelableSnapshotMutableState
import geometry.OffsetFunctions
import kotlin.jvm.internal.DefaultConstructorMarker
import runtime.SnapshotPolicies
import util.OffsetChecks
import androidx.compose.runtime.mutableStateOf

// Holds the context menu's current [Status] in snapshot state.
class ContextMenuState(
    status: Status = ClosedStatus.instance,
) {

    /**
     * Created with SnapshotPolicies.statePolicy; the cast throws ClassCastException if
     * mutableStateOf returns any other type.
     */
    @JvmField
    val state: ParcelableSnapshotMutableState = mutableStateOf(status, SnapshotPolicies.statePolicy) as ParcelableSnapshotMutableState

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ContextMenuState) return false
        // Compares the statuses held right now, so two menus that are equal now stop being equal
        // once either state is written; the hash changes the same way, so a ContextMenuState used
        // as a hash key while its status changes can no longer be found.
        return (other.state.value as Status) == (state.value as Status)
    }

    override fun hashCode(): Int = (state.value as Status).hashCode()

    override fun toString(): String = "ContextMenuState(status=" + (state.value as Status) + ")"

    /**
     * Base of the statuses; Open passes null for the marker.
     */
    abstract class Status(marker: DefaultConstructorMarker?) {

        // Open at a specified offset; an unspecified offset is rejected.
        class Open(@JvmField val offset: Long, marker: DefaultConstructorMarker?) : Status(null) {
            init {
                // Invariant: an Open always holds a specified offset, so code that reads an Open's
                // offset never gets an unspecified one.
                if (!OffsetChecks.isSpecified(offset)) {
                    throw IllegalStateException(
                        "ContextMenuState.Status should never be open with an unspecified offset. Use ContextMenuState.Status.Closed instead."
                    )
                }
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Open) return false
                // Offsets are compared through OffsetFunctions, not through Long equality.
                return OffsetFunctions.areEqual(offset, other.offset)
            }

            /**
             * Uses the same OffsetFunctions helpers as equals, so Open statuses that are equal
             * also hash equally.
             */
            override fun hashCode(): Int = OffsetFunctions.hash(offset)

            override fun toString(): String = "Open(offset=" + OffsetFunctions.describe(offset) + ")"
        }
    }
}
