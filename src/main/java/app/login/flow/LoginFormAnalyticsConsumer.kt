package app.login.flow

import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.feature.authentication.domain.login.usecase.SubmitLoginFormUseCaseImpl
import io.reactivex.rxjava3.functions.Consumer

/**
 * Tracks login form analytics.
 * Kind 0 tracks a failed login with the exception type, any other kind tracks the start of a login attempt.
 */
class LoginFormAnalyticsConsumer(
    val submitLoginFormUseCase: SubmitLoginFormUseCaseImpl,
    val kind: Int,
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 expects a Throwable; any other value makes this cast throw.
                val error = value as Throwable
                submitLoginFormUseCase.taggingPlan.trackSocialFailure(error.javaClass.simpleName, AuthenticationMethod.EMAIL)
            }
            else -> submitLoginFormUseCase.taggingPlan.trackLoginStart()
        }
    }
}
