package advertisingid

/**
 * Only Available overrides value and origin; otherwise both stay null.
 */
sealed class Availability {

    open val value: String? = null

    open val origin: String? = null

    /** No advertising id is known (none was retrieved). */
    object Unknown : Availability()

    data class Available(override val value: String, override val origin: String) : Availability()
}
