/*
 * Sealed set of states an authentication flow moves through. Steps that carry data, such as
 * messages, URLs, tokens, email-validation entry points or social-login results, are nested
 * classes here, and each also implements AuthStepContract.
 */
package app.auth.step

import android.net.Uri
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider

sealed class AuthStep {

    class MessageStep(val text: String?) : AuthStep(), AuthStepContract
    class UrlStep(val url: Uri) : AuthStep(), AuthStepContract
    class TokenStep(val text: String?) : AuthStep(), AuthStepContract

    /**
     * Unlike EmailValidationEntryStep, the entry point here may be null.
     */
    class EmailValidationStep(
        val entryPoint: EmailValidationEntryPoint?,
    ) : AuthStep(), AuthStepContract

    class EmailValidationEntryStep(
        val entryPoint: EmailValidationEntryPoint,
    ) : AuthStep(), AuthStepContract

    class SocialLoginStep(
        val socialProvider: SocialProvider,
        val regToken: String,
        val isNewUser: Boolean,
    ) : AuthStep(), AuthStepContract
}
