package advertisingid

/**
 * Told when the advertising id source has retrieved an id; it is given that source to read the id from.
 */
interface AdvertisingIdConsumer {
    fun onAdvertisingIdRetrieved(source: AdvertisingIdSource)
}
