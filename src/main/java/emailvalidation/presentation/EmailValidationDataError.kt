/*
 * Pairs an error message with its primary button label; it is carried in the screen state's error
 * field.
 */
package emailvalidation.presentation

data class EmailValidationDataError(
    val message: String,
    val primaryButtonText: String
)
