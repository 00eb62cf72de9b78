package advertisingid

/**
 * Stands for a missing advertising id: its id is null, so the device id falls back to the
 * installation id.
 */
object NoAdvertisingId {
    val id: String? = null
}
