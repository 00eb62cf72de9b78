/*
 * Records an analytics failure for a failed link-account submission, then turns the throwable into
 * a form error for the given field values. The flow factory installs it as the final error-resume
 * step, so whatever mapToFormError returns becomes the replacement source for the chain.
 */
package app.account.linkaccount

import com.obnomex.component.account.domain.analytics.AuthenticationMethod
import com.obnomex.component.account.domain.exception.AccountException
import com.obnomex.feature.authentication.domain.linkaccount.usecase.SubmitLinkAccountUseCase
import io.reactivex.rxjava3.functions.Function

internal class LinkAccountErrorHandler(
    private val useCase: SubmitLinkAccountUseCase,
    private val isNewAccount: Boolean,
    private val authMethod: AuthenticationMethod,
    private val values: List<Any?>
) : Function<Any, Any> {
    /**
     * The label is the AccountException error code, or else the simple class name; isNewAccount
     * picks trackSocialFailure over trackSignUpFailure.
     */
    override fun apply(o: Any): Any {
        // Input must be a Throwable; anything else fails this cast.
        val t = o as Throwable
        if (t is AccountException) {
            if (isNewAccount) {
                useCase.accountTaggingPlan.trackSocialFailure("${t.errorCode}", authMethod)
            } else {
                useCase.accountTaggingPlan.trackSignUpFailure("${t.errorCode}", authMethod)
            }
        } else {
            if (!isNewAccount) {
                useCase.accountTaggingPlan.trackSignUpFailure("${t.javaClass.simpleName}", authMethod)
            } else {
                useCase.accountTaggingPlan.trackSocialFailure("${t.javaClass.simpleName}", authMethod)
            }
        }
        // Tracking runs first, so the event is sent even if this mapping throws.
        return useCase.throwableMapper.mapToFormError(t, values)
    }
}
