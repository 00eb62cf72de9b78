package app.network

/**
 * Tells the kind of network the device is on; the Android implementation asks the system's
 * connectivity service.
 */
interface ConnectivityTypeProvider {
    fun isActiveNetworkConnected(): Boolean

    fun isAnyNetworkConnected(): Boolean

    /** "wifi", "cellular" or "none". */
    fun getConnectionType(): String
}
