package app.login.flow

import form.FormState
import login.LoginState
import io.reactivex.rxjava3.functions.Function

/**
 * Extracts the [FormState] from a [LoginState].
 */
object LoginStateExtractor : Function<LoginState, FormState> {
    /**
     * The form state is forwarded unchanged from the login state.
     */
    override fun apply(loginState: LoginState): FormState {
        return loginState.formState
    }
}
