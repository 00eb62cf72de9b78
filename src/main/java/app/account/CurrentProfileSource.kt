package app.account

/**
 * Source of the current profile kept on the device.
 */
interface CurrentProfileSource {
    suspend fun loadCurrentProfile()
}
