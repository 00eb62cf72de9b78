/*
 * Adds chaining helpers to Result: map and mapFailure transform one side, getOrThrow and getOrNull
 * extract the value, and the on* callbacks run side effects. The suspend variants let those steps
 * call suspending code, and runCatchingSuspend wraps a block into a Result. A chain usually ends
 * with fold, foldSuspend or onFailure.
 */
package app.core2

import kotlin.coroutines.cancellation.CancellationException

/**
 * Only a Success runs transform; a Failure carries its error into a new Failure unchanged.
 */
inline fun <T, R> Result<T>.map(crossinline transform: (T) -> R): Result<R> = when (this) {
    is Result.Success -> Result.Success(transform(value))
    is Result.Failure -> Result.Failure(error)
}

inline fun <T> Result<T>.mapFailure(crossinline transform: (Any?) -> Any?): Result<T> = when (this) {
    is Result.Success -> Result.Success(value)
    is Result.Failure -> Result.Failure(transform(error))
}

inline fun <T> Result<T>.getOrThrow(): T = when (this) {
    is Result.Success -> value
    is Result.Failure -> throw error as Throwable
}

inline fun <T> Result<T>.getOrNull(): T? = when (this) {
    is Result.Success -> value
    is Result.Failure -> null
}

inline fun <T> Result<T>.onSuccess(crossinline action: (T) -> Unit): Result<T> {
    when (this) {
        is Result.Success -> action(value)
        is Result.Failure -> {}
    }
    // The receiver is returned so that onFailure can follow.
    return this
}

/**
 * Returns Unit, so it can only be the last call in a chain such as result.onSuccess { }.onFailure
 * { }.
 */
inline fun <T> Result<T>.onFailure(crossinline action: (Any?) -> Unit) {
    when (this) {
        is Result.Success -> {}
        is Result.Failure -> action(error)
    }
}

/**
 * Catches every Throwable except coroutine cancellation, which is rethrown so that it keeps
 * propagating.
 */
suspend inline fun <T> runCatchingSuspend(crossinline block: suspend () -> T): Result<T> =
    try { Result.Success(block()) } catch (e: CancellationException) { throw e } catch (e: Throwable) { Result.Failure(e) }

/**
 * Runs action only on Success and returns the same instance, so further suspend steps can follow.
 */
suspend inline fun <T> Result<T>.onSuccessSuspend(crossinline action: suspend (T) -> Unit): Result<T> =
    when (this) {
        is Result.Success -> { action(value); this }
        is Result.Failure -> this
    }

suspend inline fun <T> Result<T>.onFailureSuspend(crossinline action: suspend (Any?) -> Unit): Result<T> =
    when (this) {
        is Result.Success -> this
        is Result.Failure -> { action(error); this }
    }

/**
 * The Result from transform is returned as is, so a Success can become a Failure; a Failure skips
 * transform, and its Result<Nothing> type fits Result<R>.
 */
suspend inline fun <T, R> Result<T>.flatMapSuspend(crossinline transform: suspend (T) -> Result<R>): Result<R> =
    when (this) {
        is Result.Success -> transform(value)
        is Result.Failure -> this
    }

suspend inline fun <T, R> Result<T>.foldSuspend(
    crossinline onSuccess: suspend (T) -> R,
    crossinline onFailure: suspend (Any?) -> R,
): R = when (this) {
    is Result.Success -> onSuccess(value)
    is Result.Failure -> onFailure(error)
}

/**
 * Exactly one lambda runs and its value is returned; these lambdas are not crossinline, so they
 * may return from the caller.
 */
inline fun <T, R> Result<T>.fold(
    onSuccess: (T) -> R,
    onFailure: (Any?) -> R,
): R = when (this) {
    is Result.Success -> onSuccess(value)
    is Result.Failure -> onFailure(error)
}
