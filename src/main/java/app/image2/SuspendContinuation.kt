/*
 * Carries the state that ImageBinder.bind keeps across suspension: a lifecycle, a function, the
 * last result and a label. On resumption it stores the result and calls bind again with itself.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package app.image2

import androidx.lifecycle.Lifecycle
import app.view.draw.ImageBinder
import kotlin.jvm.internal.F_2

/** @see ImageBinder.bind */
internal class SuspendContinuation(completion: kotlin.coroutines.Continuation<Any?>?) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var lifecycleOwner: Lifecycle? = null
    var function: F_2? = null
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label and keeps the lower bits unchanged.
        label = label or Int.MIN_VALUE
        return ImageBinder.bind(null, this)
    }
}
