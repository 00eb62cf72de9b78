package advertisingid

/**
 * Fetches the device's advertising id. [requestBlockingAdvertisingIdForResult] blocks the calling
 * thread and tells whether an id was retrieved; [didIdChange] whether it differs from the last one.
 */
interface AdvertisingIdSource {
    val didIdChange: Boolean

    fun requestBlockingAdvertisingIdForResult(): Boolean
}
