/*
 * Serves as either the success lambda or the failure lambda of a login callback, chosen by kind.
 * It traces the outcome under the LOGIN tag and then resumes the shared continuation.
 */
package app.auth.gigya

import com.gigya.android.sdk.account.models.GigyaAccount
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// kind 0 handles a successful login, any other value a failure
internal class ResponseHandler(
    private val kind: Int,
    private val continuation: CancellableContinuation<Any>,
    private val repository: GigyaAccountService
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                // A success handler expects a GigyaAccount; any other value makes this cast throw
                // ClassCastException.
                val result = p1 as GigyaAccount
                // Once the coroutine is cancelled or already resumed, isActive is false, so
                // nothing is traced and no second resume is attempted.
                if (continuation.isActive) {
                    val eventTracer = repository.eventTracer
                    val msg = "success, status code: ${result.statusCode}"
                    eventTracer.trace("LOGIN", msg)
                    continuation.resume(result)
                }
            }

            else -> {
                val exception = p1 as Throwable
                // The failure branch uses the same guard, so an error that arrives after
                // cancellation is neither traced nor delivered.
                if (continuation.isActive) {
                    val eventTracer = repository.eventTracer
                    val msg = "failure, exception message: ${exception.message}"
                    eventTracer.trace("LOGIN", msg)
                    continuation.resumeWith(Result.failure(exception))
                }
            }
        }
    }
}
