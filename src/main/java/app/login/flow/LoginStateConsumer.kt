/*
 * Reports a login outcome to the use case's tagging plan, always with the email method: success
 * sends the mapped account, a generic error sends the throwable's simple class name, and an
 * account error sends its error code text as the failure reason.
 */
package app.login.flow

import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.feature.authentication.domain.login.usecase.SubmitLoginFormUseCaseImpl
import login.LoginState
import io.reactivex.rxjava3.functions.Consumer

/**
 * Tracks the login result for analytics (success/failure events).
 */
class LoginStateConsumer(
    val submitLoginFormUseCase: SubmitLoginFormUseCaseImpl,
) : Consumer<LoginState> {

    override fun accept(loginState: LoginState) {
        val tracker = submitLoginFormUseCase.taggingPlan
        when (loginState) {
            is LoginState.Success -> tracker.trackLoginSuccess(loginState.account, AuthenticationMethod.EMAIL)
            is LoginState.Error -> tracker.trackSocialFailure(loginState.throwable.javaClass.simpleName, AuthenticationMethod.EMAIL)
            is LoginState.AccountError -> tracker.trackSocialFailure(loginState.errorCode, AuthenticationMethod.EMAIL)
        }
    }
}
