/*
 * Runs the verify action. It checks that an email is known, refreshes the account, and then either
 * shows success and resolves the next authentication step or shows why verification failed. Every
 * path past the email check sets isVerifying and then resets it in finally, including when an
 * exception is thrown. Messages go out as ShowMessage effects, and each state change replaces the
 * whole state through copy.
 */
package emailvalidation.presentation

import com.obnomex.component.flashmessage.FlashMessage
import com.obnomex.feature.authentication.R
import com.obnomex.feature.authentication.presentation.emailvalidation.EmailValidationViewModel

internal class EmailValidationVerifyCoroutine(private val viewModel: EmailValidationViewModel) {

    suspend fun run() {
        val context = viewModel.resourceManager.appContext
        val email = viewModel.accountSupplier.currentAccount?.profile?.email.orEmpty()

        // Without a stored email there is nothing to verify, so an error effect is sent and
        // isVerifying is never set.
        if (email.isEmpty()) {
            viewModel._effects.send(
                ShowMessage(
                    message = context.getString(R.string.car_email_validation_message_error_app_email),
                    severity = FlashMessage.Severity.ERROR
                )
            )
            return
        }

        // This is set before the refresh, so the load coroutine can still navigate if a
        // verification change arrives in the meantime.
        viewModel._state.value = viewModel.state.value.copy(isVerifying = true)
        try {
            val isEmailVerified = viewModel.refreshAccountRepository.refreshAccount().isVerified
            if (isEmailVerified) {
                viewModel._effects.send(
                    ShowMessage(
                        message = context.getString(R.string.car_email_validation_confirm),
                        severity = FlashMessage.Severity.SUCCESS
                    )
                )
                // The kind 0 callback publishes the resolved AuthStep as an event, and the kind 1
                // callback shows a failure through showError.
                viewModel.getNextStepUseCase(viewModel.state.value.entryPoint)
                    .i(
                        EmailValidationCallback(viewModel, 0),
                        EmailValidationCallback(viewModel, 1)
                    )
            } else {
                // For an unverified account, the error text is written to state rather than sent
                // as an effect, and the description switches to the error variant of the title.
                val message = context.getString(R.string.car_email_validation_message_error_cta)
                viewModel._state.value =
                    viewModel.state.value.copy(
                        message = message,
                        messageInError = true,
                        description = viewModel.resolveTitle(hasError = true),
                        isVerifying = false
                    )
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try ends up here. The view model picks the message,
            // falling back to the app email error, and that same text is also passed to the
            // tagging plan.
            val message = viewModel.getErrorMessage(
                error = e,
                fallback = context.getString(R.string.car_email_validation_message_error_app_email)
            )
            viewModel._effects.send(
                ShowMessage(
                    message = message,
                    severity = FlashMessage.Severity.ERROR
                )
            )
            viewModel.taggingPlan.trackError(message)
        } finally {
            // This runs after success, after an unverified result, and after an exception. On the
            // success path, the load coroutine may already have cleared the flag.
            viewModel._state.value = viewModel.state.value.copy(isVerifying = false)
        }
    }
}
