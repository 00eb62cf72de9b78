package app.functions

/**
 * Combines two values into a result.
 */
interface CombineFunction<T1, T2, R> {
    fun apply(t1: T1, t2: T2): R
}
