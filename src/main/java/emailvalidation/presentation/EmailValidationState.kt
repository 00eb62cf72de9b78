/*
 * An immutable snapshot of the email validation screen. Coroutines replace it through copy(), so
 * untouched fields carry over, and every field has a default.
 */
package emailvalidation.presentation

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint

data class EmailValidationState(
    val isLoading: Boolean = false,
    val entryPoint: EmailValidationEntryPoint? = null,
    val message: String = "",
    val messageInError: Boolean = false,
    val email: String = "",
    val title: String = "",
    val description: String = "",
    val verifyButtonText: String = "",
    val helpButtonText: String = "",
    val isVerifying: Boolean = false,
    val error: EmailValidationDataError? = null
)
