/*
 * Starts the email validation flow. It stores the entry point in state, requests a verification
 * code, and then listens for account verification changes.
 */
package emailvalidation.presentation

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.authentication.presentation.emailvalidation.EmailValidationViewModel

internal class EmailValidationLoadCoroutine(
    private val viewModel: EmailValidationViewModel,
    private val entryPoint: EmailValidationEntryPoint,
) {
    suspend fun run() {
        // This is stored before anything else, so later readers of state, such as the next-step
        // lookup in the verify coroutine, see this entry point.
        viewModel._state.value = viewModel.state.value.copy(entryPoint = entryPoint)
        viewModel.sendVerificationCode()
        // collect suspends for as long as the flow keeps emitting, so run does not return while
        // the flow is active.
        viewModel.accountSupplier.emailValidationChange
            .collect { emailVerified ->
                if (emailVerified && viewModel.state.value.isVerifying) {
                    viewModel._state.value = viewModel.state.value.copy(isVerifying = false)
                    viewModel._effects.send(NavigateNext)
                }
            }
    }
}
