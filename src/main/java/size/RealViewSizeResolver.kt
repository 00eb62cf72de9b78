/*
 * Resolves a view's Size. A non-null result from L_2.e is returned at once; otherwise the call
 * suspends until a pre-draw listener on the view tree resumes the continuation. Cancellation
 * removes that listener, and equality and hash cover both the view and subtractPadding.
 */
package size

import android.view.View
import androidx.work.L_2
import kotlinx.coroutines.suspendCancellableCoroutine
import listener.PreDrawListener

/** An [SizeResolver] for [View]s. */
class RealViewSizeResolver(
    val view: View,
    val subtractPadding: Boolean,
) : SizeResolver {

    override suspend fun resolveSize(): Size {
        L_2.e(this)?.let { return it }

        return suspendCancellableCoroutine { continuation ->
            // The size is resolved from a pre-draw listener on the view tree.
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = PreDrawListener(this, viewTreeObserver, continuation, 1)
            // The listener is attached before cancellation handling is set up, so
            // invokeOnCancellation always has a registered listener to remove.
            viewTreeObserver.addOnPreDrawListener(preDrawListener)

            continuation.invokeOnCancellation {
                // A ViewTreeObserver that is no longer alive must not be used, so removal then
                // goes through the view's current observer instead.
                if (viewTreeObserver.isAlive) {
                    viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RealViewSizeResolver) return false
        if (view != other.view) return false
        if (subtractPadding != other.subtractPadding) return false
        return true
    }

    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    override fun toString(): String {
        return "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
    }
}
