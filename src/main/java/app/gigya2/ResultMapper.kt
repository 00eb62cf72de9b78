/*
 * Supplies three RxJava mapping functions selected by a kind number and shared as companion
 * singletons.
 */
package app.gigya2

import app.gigya3.GigyaApiResponseError
import accounterror.toAccountException
import com.obnomex.plugin.gigya.exception.GigyaException
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Maps Gigya responses: 0 returns the payload, 1 checks a payload-less response,
 * anything else wraps the error, converting [GigyaException]s first.
 */
class ResultMapper(private val kind: Int) : Function<Any, Any> {
    /**
     * Input is cast without checks; a value of the wrong type fails with ClassCastException.
     */
    override fun apply(input: Any): Any = when (kind) {
        0 -> (input as GigyaApiResponseError).getPayloadOrThrow()
        1 -> {
            val response = input as GigyaApiResponseError
            response.throwIfError()
            // A missing payload becomes a fresh Any, so a non-null value is always emitted.
            response.payload ?: Any()
        }
        else -> {
            val throwable = input as Throwable
            val mapped = if (throwable is GigyaException) throwable.toAccountException() else throwable
            // Returns the error inside a Single instead of throwing it, so the result is a source
            // that emits the mapped error.
            Single.error<Any>(mapped)
        }
    }

    companion object {
        @JvmField val fromResult = ResultMapper(0)
        @JvmField val fromVoid = ResultMapper(1)
        @JvmField val fromError = ResultMapper(2)
    }
}
