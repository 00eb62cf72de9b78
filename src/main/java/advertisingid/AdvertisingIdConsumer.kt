package advertisingid

/**
 * Told when the advertising id source has retrieved an id.
 */
interface AdvertisingIdConsumer {
    fun onAdvertisingIdRetrieved(source: AdvertisingIdSource)
}
