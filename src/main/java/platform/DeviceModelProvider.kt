package platform

/**
 * Gives the model name of the device.
 */
interface DeviceModelProvider {
    val model: String
}
