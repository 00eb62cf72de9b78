package form2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Forwards every accepted value to [function]. Both variants only differ in how the
 * original call site typed the function's result.
 */
class FunctionConsumer<T : Any>(
    val variant: Int,
    val function: (T) -> Any?
) : Consumer<T> {

    override fun accept(value: T) {
        // Both branches call function the same way, and its result is discarded.
        when (variant) {
            0 -> function(value)
            else -> function(value)
        }
    }
}
