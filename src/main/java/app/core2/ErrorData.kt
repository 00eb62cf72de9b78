package app.core2

/**
 * Error information carrier.
 *
 * @property code Optional error code.
 * @property message Optional error message.
 * @property errorType Optional error type object.
 */
data class ErrorData(
    val code: Int? = null,
    val message: String? = null,
    val errorType: Any? = null,
)
