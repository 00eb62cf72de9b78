/*
 * Maps any login state, success or error, to the form submit state stored on it.
 */
package app.login.flow

import form.domain.usecase.FormSubmitState
import login.LoginState
import io.reactivex.rxjava3.functions.Function

/**
 * Extracts the [FormSubmitState] from a [LoginState].
 */
object LoginStateExtractor : Function<LoginState, FormSubmitState> {
    override fun apply(loginState: LoginState): FormSubmitState {
        return loginState.formState
    }
}
