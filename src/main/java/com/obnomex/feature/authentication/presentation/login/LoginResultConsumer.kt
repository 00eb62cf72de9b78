/*
 * Turns each LoginResult into a LiveData event on the given LoginViewModel: successes and account
 * conflicts become navigation steps, errors become ShowMessage events, and a cancelled login does
 * nothing.
 */
package com.obnomex.feature.authentication.presentation.login

import event.Event
import io.reactivex.functions.Consumer
import app.form.social.LoginResult
import app.error3.ErrorMessage

class LoginResultConsumer(private val viewModel: LoginViewModel) : Consumer<LoginResult> {
    override fun accept(result: LoginResult) {
        when (result) {
            is LoginResult.LoginSuccess -> viewModel.run {
                navigationEvents.value = Event(result.navigationEvent)
            }
            is LoginResult.ConflictingAccountError -> viewModel.run {
                navigationEvents.value = Event(result.navigationEvent)
            }
            is LoginResult.LoginError -> viewModel.run {
                // A generic login error shows the unknown-error string, read through the resource
                // provider's context; the provider must be an AndroidLoginResourceProvider or the
                // cast throws.
                val errorMessage = (resourceProvider as AndroidLoginResourceProvider).context.getString(R.string.unknown_error)
                messageEvents.value = Event(LoginViewModel.LoginEvent.ShowMessage(errorMessage))
            }
            is LoginResult.SocialLoginValidationError -> viewModel.run {
                val context = (resourceProvider as AndroidLoginResourceProvider).context
                // Validation errors carry their own text, which is resolved against the same
                // context.
                val errorMessage = (result.validationError as ErrorMessage).resolveText(context)
                messageEvents.value = Event(LoginViewModel.LoginEvent.ShowMessage(errorMessage))
            }
            is LoginResult.CancelLoginError -> Unit
        }
    }
}
