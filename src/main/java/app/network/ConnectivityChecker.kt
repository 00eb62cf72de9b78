package app.network

/**
 * Tells whether the device has a usable network; the Android implementation follows the system's
 * connectivity service.
 */
interface ConnectivityChecker {
    fun isConnected(): Boolean

    fun isOffline(): Boolean

    /** Returns once the device has a network, at once if it already has one. */
    suspend fun waitUntilConnected()
}
