/*
 * Wraps the view model's verification code request in a suspend run method that can serve as a
 * coroutine body.
 */
package emailvalidation.presentation

import com.obnomex.feature.authentication.presentation.emailvalidation.EmailValidationViewModel

internal class EmailValidationCheckCoroutine(
    private val viewModel: EmailValidationViewModel,
) {
    suspend fun run() {
        viewModel.sendVerificationCode()
    }
}
