/*
 * Tests whether a StateFlow's current value is null or not.
 */
package app.state2

import kotlinx.coroutines.flow.StateFlow

fun StateFlow<*>.hasValue(): Boolean = value != null

fun StateFlow<*>.hasNoValue(): Boolean = value == null
