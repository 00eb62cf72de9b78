package app.core2

inline fun Result.map(crossinline transform: (Any?) -> Any?): Result = when (this) {
    is Result.Success -> Result.Success(transform(value))
    is Result.Failure -> Result.Failure(error)
}

inline fun Result.mapFailure(crossinline transform: (Any?) -> Any?): Result = when (this) {
    is Result.Success -> Result.Success(value)
    is Result.Failure -> Result.Failure(transform(error))
}

/**
 * error must be a Throwable, or the cast fails instead of rethrowing it.
 */
inline fun Result.getOrThrow(): Any? = when (this) {
    is Result.Success -> value
    is Result.Failure -> throw error as Throwable
}

/**
 * A Success holding null looks the same as a Failure here.
 */
inline fun Result.getOrNull(): Any? = when (this) {
    is Result.Success -> value
    is Result.Failure -> null
}

inline fun Result.onSuccess(crossinline action: (Any?) -> Unit) {
    when (this) {
        is Result.Success -> action(value)
        is Result.Failure -> {}
    }
}

inline fun Result.onFailure(crossinline action: (Any?) -> Unit) {
    when (this) {
        is Result.Success -> {}
        is Result.Failure -> action(error)
    }
}

/**
 * Catches every Throwable, including coroutine cancellation, which becomes a Failure instead of
 * propagating.
 */
suspend inline fun runCatchingSuspend(crossinline block: suspend () -> Result): Result =
    try { block() } catch (e: Throwable) { Result.Failure(e) }

/**
 * Returns the receiver unchanged so calls can be chained.
 */
suspend inline fun Result.onSuccessSuspend(crossinline action: suspend (Any?) -> Unit): Result =
    when (this) {
        is Result.Success -> { action(value); this }
        is Result.Failure -> this
    }

suspend inline fun Result.onFailureSuspend(crossinline action: suspend (Any?) -> Unit): Result =
    when (this) {
        is Result.Success -> this
        is Result.Failure -> { action(error); this }
    }

/**
 * A Failure short-circuits, so transform never runs.
 */
suspend inline fun Result.flatMapSuspend(crossinline transform: suspend (Any?) -> Result): Result =
    when (this) {
        is Result.Success -> transform(value)
        is Result.Failure -> this
    }

suspend inline fun Result.foldSuspend(
    crossinline onSuccess: suspend (Any?) -> Any?,
    crossinline onFailure: suspend (Any?) -> Any?,
): Any? = when (this) {
    is Result.Success -> onSuccess(value)
    is Result.Failure -> onFailure(error)
}
