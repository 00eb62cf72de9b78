package app.state2

import kotlinx.coroutines.flow.StateFlow

/**
 * True exactly when value is non-null; hasNoValue below is its negation.
 */
val StateFlow<*>.hasValue: Boolean
    get() = value != null

val StateFlow<*>.hasNoValue: Boolean
    get() = value == null
