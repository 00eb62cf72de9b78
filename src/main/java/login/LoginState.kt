package login

import com.obnomex.utils.user.model.User
import form.domain.usecase.FormSubmitState

/**
 * The outcome of a login submission, with the state to show on the login form.
 */
sealed class LoginState {
    abstract val formState: FormSubmitState

    data class Success(val account: User, override val formState: FormSubmitState) : LoginState()

    data class Error(val throwable: Throwable, override val formState: FormSubmitState) : LoginState()

    data class AccountError(val errorCode: String, override val formState: FormSubmitState) : LoginState()
}
