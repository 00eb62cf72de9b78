package app.platform

/**
 * Gives the identifier that the app sends as its device id.
 */
interface DeviceIdProvider {

    fun resolveDeviceId(): String

    fun getPrefixedDeviceId(): String
}
