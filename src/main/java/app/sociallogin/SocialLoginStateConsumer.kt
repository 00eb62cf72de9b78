/*
 * Reports each login result to the tagging plan of the use case, together with the social
 * provider's tag. Failures are reported with an error label and success with the user.
 */
package app.sociallogin

import app.form.social.LoginResult
import app.form.social.LoginResult.CancelLoginError
import app.form.social.LoginResult.ConflictingAccountError
import app.form.social.LoginResult.LoginError
import app.form.social.LoginResult.LoginSuccess
import app.form.social.LoginResult.SocialLoginValidationError
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SubmitSocialLoginUseCase
import com.obnomex.feature.form.domain.model.item.field.socialogin.SocialProvider
import util.socialProviderTag
import io.reactivex.rxjava3.functions.Consumer

class SocialLoginStateConsumer(
    private val useCase: SubmitSocialLoginUseCase,
    private val socialProvider: SocialProvider,
) : Consumer<LoginResult> {
    override fun accept(t: LoginResult) {
        // The tagging plan is read from the use case again on every result.
        val taggingPlan = useCase.taggingPlan
        // There is no else branch, so a result that matches none of these types reports nothing.
        when (t) {
            is LoginError -> {
                // Thrown-error cases are labelled by the error's simple class name; for example,
                // an IOException is reported as "IOException".
                taggingPlan.trackSocialFailure(t.error.javaClass.simpleName, socialProviderTag(socialProvider))
            }
            is CancelLoginError -> {
                taggingPlan.trackSocialFailure(t.error.javaClass.simpleName, socialProviderTag(socialProvider))
            }
            is SocialLoginValidationError -> {
                // Errors that carry a code report that code as a string instead of a class name.
                taggingPlan.trackSocialFailure(t.errorCode.toString(), socialProviderTag(socialProvider))
            }
            is ConflictingAccountError -> {
                taggingPlan.trackSocialFailure(t.errorCode.toString(), socialProviderTag(socialProvider))
            }
            is LoginSuccess -> {
                // Success passes the user object itself rather than a label.
                taggingPlan.trackLoginSuccess(
                    t.user,
                    socialProviderTag(socialProvider),
                )
            }
        }
    }
}
