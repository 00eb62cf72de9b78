package billingerror

/**
 * A failed store billing call: the store's response code and its debug message, if any.
 */
class BillingResultError(
    val code: Int,
    val message: String?,
)
