package app.core2

/**
 * Reads how many times the app has started cold.
 */
interface ColdStartCountSupplier {
    suspend fun readSessionCount(): Int

    /** True for the first starts of the app. */
    suspend fun isColdStart(): Boolean
}
