package app.login.flow

import form.FormState
import login.LoginState
import xs.f_2

/**
 * Extracts the [FormState] from a [LoginState].
 */
object LoginStateExtractor : f_2<LoginState, FormState> {
    /**
     * The form state is forwarded unchanged from the login state.
     */
    override fun apply(loginState: LoginState): FormState {
        return loginState.formState
    }
}
