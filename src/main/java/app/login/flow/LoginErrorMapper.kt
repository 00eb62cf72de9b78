/*
 * Turns a login failure into a Single of an error state. An account exception becomes an
 * AccountError with its code as text and a form error from the use case's throwable mapper, which
 * the cast requires to be a ThrowableMapperImpl. Any other throwable becomes a generic Error.
 */
package app.login.flow

import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.component.account.domain.exception.ThrowableMapperImpl
import com.obnomex.feature.authentication.domain.login.usecase.LoginUseCase
import form.domain.usecase.FormSubmitState
import login.LoginState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Maps exceptions to [LoginState] error states.
 */
class LoginErrorMapper(
    val loginUseCase: LoginUseCase,
    val providers: List<*>,
) : Function<Throwable, Any> {

    override fun apply(error: Throwable): Any {
        if (error is AccountException) {
            val errorCode = error.errorCode.toString()
            val formState = (loginUseCase.throwableMapper as ThrowableMapperImpl).mapToFormError(error, providers)
            return Single.just(LoginState.AccountError(errorCode, formState))
        }
        return Single.just(LoginState.Error(error, FormSubmitState.Error(null)))
    }
}
