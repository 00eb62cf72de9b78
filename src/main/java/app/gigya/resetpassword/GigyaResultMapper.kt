/*
 * An RxJava mapping function whose behavior depends on its mode. The success mode checks a
 * GigyaResult and yields Unit, while any other mode turns a Throwable into a Single. The two
 * shared instances cover the success path and the error path.
 */
package app.gigya.resetpassword

import accounterror.toAccountException
import app.gigya3.GigyaResult
import com.obnomex.plugin.gigya.exception.GigyaException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class GigyaResultMapper(private val mode: Int) : Function<Any, Any> {

    override fun apply(any: Any): Any {
        return when (mode) {
            SUCCESS_MODE -> {
                // The input is cast without a check, so anything other than a GigyaResult throws
                // ClassCastException; any error raised by throwIfError propagates out of apply.
                val gigyaResult = any as GigyaResult
                gigyaResult.throwIfError()
                Unit
            }
            else -> {
                // Every mode other than SUCCESS_MODE lands here, not only ERROR_MODE, and the
                // input must be a Throwable.
                val throwable = any as Throwable
                if (throwable is GigyaException) {
                    val gigyaException = throwable
                    // Only this Gigya error code maps to Single.e; other Gigya errors become account
                    // exceptions.
                    if (gigyaException.code == 403047) {
                        Single.just(Unit)
                    } else {
                        Single.error(gigyaException.toAccountException())
                    }
                } else {
                    // Failures that are not Gigya exceptions pass through unchanged as an error
                    // Single.
                    Single.error(throwable)
                }
            }
        }
    }

    companion object {
        const val SUCCESS_MODE = 0
        const val ERROR_MODE = 1

        val SUCCESS_MAPPER = GigyaResultMapper(SUCCESS_MODE)
        val ERROR_MAPPER = GigyaResultMapper(ERROR_MODE)
    }
}
