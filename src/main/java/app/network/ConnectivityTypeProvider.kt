package app.network

/**
 * Tells the kind of network the device is on; the Android implementation asks the system's
 * connectivity service.
 */
interface ConnectivityTypeProvider
