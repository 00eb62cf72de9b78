/*
 * Sends one NavigateNext effect through the view model and suspends until the send returns.
 */
package emailvalidation.presentation

import com.obnomex.feature.authentication.presentation.emailvalidation.EmailValidationViewModel

internal class EmailValidationSignalCoroutine(
    private val viewModel: EmailValidationViewModel,
) {
    suspend fun run() {
        viewModel._effects.send(NavigateNext)
    }
}
