package app.gigya.resetpassword

import accounterror.toAccountException
import app.gigya3.GigyaResult
import com.obnomex.plugin.gigya.exception.GigyaException
import us.s_2
import xs.f_2

/**
 * Any mode other than SUCCESS_MODE takes the error branch.
 */
class GigyaResultMapper(private val mode: Int) : f_2<Any, Any> {

    override fun apply(any: Any): Any {
        return when (mode) {
            SUCCESS_MODE -> {
                // Throws ClassCastException if the input is not a GigyaResult.
                val gigyaResult = any as GigyaResult<*>
                gigyaResult.throwIfError()
                Unit
            }
            else -> {
                // Throws ClassCastException if the input is not a Throwable.
                val throwable = any as Throwable
                if (throwable is GigyaException) {
                    val gigyaException = throwable
                    // Only this Gigya error code maps to s_2.e; other Gigya errors become account
                    // exceptions.
                    if (gigyaException.code == 403047) {
                        s_2.e(Unit)
                    } else {
                        s_2.d(gigyaException.toAccountException())
                    }
                } else {
                    // Non-Gigya throwables pass through unchanged.
                    s_2.d(throwable)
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
