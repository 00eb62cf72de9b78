/*
 * Maps Boolean results of splash chains to SplashTaskResult and also serves as a Boolean
 * predicate. Kinds 0, 2 and 3 copy the Boolean into both succeeded and canExecuteChildrenTasks,
 * while kind 1 ignores its input and returns true. test casts its input to Boolean for every kind,
 * so a non-Boolean throws ClassCastException.
 */
package command.result

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate

/**
 * Shared mapper/predicate for the splash task chains; [kind] selects the behaviour.
 */
internal class SplashResultMapper(
    private val kind: Int
) : Function<Any, Any>, Predicate<Any> {

    override fun apply(value: Any): Any = when (kind) {
        KIND_PLAYED -> {
            val played = value as Boolean
            SplashTaskResult(succeeded = played, canExecuteChildrenTasks = played)
        }
        KIND_ERROR -> true
        KIND_PLAYED_RESULT -> {
            val played = value as Boolean
            SplashTaskResult(succeeded = played, canExecuteChildrenTasks = played)
        }
        else -> {
            val shouldAutoLogin = value as Boolean
            SplashTaskResult(succeeded = shouldAutoLogin, canExecuteChildrenTasks = shouldAutoLogin)
        }
    }

    override fun test(value: Any): Boolean = value as Boolean

    companion object {
        val PLAYED_MAPPER: SplashResultMapper = SplashResultMapper(KIND_PLAYED)
        val ERROR_MAPPER: SplashResultMapper = SplashResultMapper(KIND_ERROR)
        val PLAYED_RESULT_MAPPER: SplashResultMapper = SplashResultMapper(KIND_PLAYED_RESULT)
        /**
         * The error step of AutoLoginStep maps its shouldAutoLogin answer through this, so true
         * after a login error still gives success with children allowed.
         */
        val LOGIN_FALLBACK_MAPPER: SplashResultMapper = SplashResultMapper(KIND_LOGIN_FALLBACK)

        private const val KIND_PLAYED = 0
        private const val KIND_ERROR = 1
        private const val KIND_PLAYED_RESULT = 2
        private const val KIND_LOGIN_FALLBACK = 3
    }
}
