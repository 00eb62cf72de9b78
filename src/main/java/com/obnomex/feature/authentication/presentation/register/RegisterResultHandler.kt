/*
 * Turns each social login result into a one-shot event on the register view model's mutable
 * LiveData. A success or an account conflict forwards the result's own navigation step. A
 * validation error shows its resolved text, and any other login error shows the default error
 * string. A cancelled login changes nothing. The handler is the success consumer of the view
 * model's main-thread subscription, so it sets the values directly.
 */
package com.obnomex.feature.authentication.presentation.register

import app.form.social.LoginResult
import event.Event
import app.error3.ErrorMessage
import io.reactivex.rxjava3.functions.Consumer

class RegisterResultHandler(private val viewModel: RegisterViewModel) : Consumer<LoginResult> {
    override fun accept(result: LoginResult) {
        when(result) {
            is LoginResult.LoginSuccess -> {
                viewModel.mutableNavigation.value = Event(result.navigationEvent)
            }
            is LoginResult.ConflictingAccountError -> {
                viewModel.mutableNavigation.value = Event(result.navigationEvent)
            }
            is LoginResult.SocialLoginValidationError -> {
                // Requires the injected provider to be DefaultRegisterResourceProvider. Any other
                // implementation throws ClassCastException here, as does a validation error that
                // is not an ErrorMessage.
                val errorMessage = (result.validationError as ErrorMessage).resolveText((viewModel.resourceProvider as DefaultRegisterResourceProvider).context)
                viewModel.mutableMessage.value = Event(RegisterViewModel.UiEvent.ShowMessage(errorMessage))
            }
            is LoginResult.LoginError -> {
                // Like the validation branch, this needs the provider to be
                // DefaultRegisterResourceProvider.
                val errorMessage = (viewModel.resourceProvider as DefaultRegisterResourceProvider).context.getString(R.string.fibe_default_error)
                viewModel.mutableMessage.value = Event(RegisterViewModel.UiEvent.ShowMessage(errorMessage))
            }
            is LoginResult.CancelLoginError -> { /* no-op */
            }
        }
    }
}
