/*
 * An RxJava Function that picks its step by kind: 0 sends input to delegate.mapInput, and any
 * other kind casts input to DeviceConsents for buildResult.
 */
package app.consent5

import app.consent7.DeviceConsents
import io.reactivex.rxjava3.functions.Function

internal class ConsentMapper(
    private val delegate: CombinedFlowProvider,
    private val kind: Int
) : Function<Any, Any> {
    override fun apply(input: Any): Any = when (kind) {
        0 -> delegate.mapInput(input)
        else -> delegate.buildResult(input as DeviceConsents)
    }
}
