package loginerror

import app.auth.step.AuthStep
import app.error3.RegTokenError
import app.form.social.LoginResult
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.component.account.domain.exception.CancelLoginException
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import io.reactivex.rxjava3.functions.Function

/**
 * The result of a failed social login with [provider] (the merged holder
 * app/callbacks/ActionDispatcher's last kind, [kind]): an account error naming a registration
 * token is a conflict with an existing account (the provider's sign-up step, as a new user), one
 * with another validation error a validation error; a cancelled login is a cancel; anything else
 * a plain login error.
 */
class SocialProviderErrorFunction(
    private val provider: SocialProvider,
    private val kind: Int,
) : Function<Throwable, LoginResult> {

    override fun apply(error: Throwable): LoginResult {
        val result = if (error is AccountException) {
            val regTokenError = error.validationErrors.firstOrNull { it is RegTokenError } as RegTokenError?
            regTokenError?.let {
                LoginResult.ConflictingAccountError(error.errorCode, AuthStep.SocialLoginStep(provider, it.regToken, true))
            } ?: error.validationErrors.firstOrNull()?.let { LoginResult.SocialLoginValidationError(error.errorCode, it) }
        } else if (error is CancelLoginException) {
            LoginResult.CancelLoginError(error)
        } else {
            null
        }
        return result ?: LoginResult.LoginError(error)
    }
}
