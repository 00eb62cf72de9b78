package app.text2

import androidx.compose.runtime.MutableFloatState

internal class StateChangeTracker(
    val state: MutableFloatState,
    val parent: StateChangeTracker? = null,
) {
    /**
     * Read once, when the tracker is made.
     */
    private val lastValue: Any? = state.value
    /**
     * Compares by value. A change in any ancestor also counts.
     */
    fun hasChanged(): Boolean = state.value != lastValue || parent?.hasChanged() == true
}
