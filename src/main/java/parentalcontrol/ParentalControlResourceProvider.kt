package parentalcontrol

/**
 * Gives the texts of the parental control screens.
 */
interface ParentalControlResourceProvider {

    fun getDomainMessage(): String
}
