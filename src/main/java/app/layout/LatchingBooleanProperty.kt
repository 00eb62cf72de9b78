package app.layout

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * A boolean property delegate that can only transition from `false` to `true`.
 * Once set to `true`, it stays `true` and ignores subsequent `false` assignments.
 */
internal class LatchingBooleanProperty(initial: Boolean) : ObservableProperty<Boolean>(initial) {
    /**
     * Returning false vetoes the write: after true, every later assignment is rejected.
     */
    override fun beforeChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean): Boolean =
        if (oldValue) false else newValue
}
