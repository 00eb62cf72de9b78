package googleservices

/**
 * Whether Google Play services can be used on this device.
 */
interface IsGoogleApiAvailableUseCase {
    operator fun invoke(): Boolean
}
