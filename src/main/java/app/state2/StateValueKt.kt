package app.state2

import Su.A0_2

/**
 * True exactly when value is non-null; hasNoValue below is its negation.
 */
val A0_2<*>.hasValue: Boolean
    get() = value != null

val A0_2<*>.hasNoValue: Boolean
    get() = value == null
