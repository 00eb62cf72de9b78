package app.sociallogin

import account.Account
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SocialLoginUseCase
import com.obnomex.feature.form.domain.model.item.field.profile.ProfileField
import io.reactivex.rxjava3.functions.Consumer

/**
 * Reports every profile field of a social login: mode 0 receives the account and reports a success,
 * any other mode receives the error and reports a failure.
 */
class SocialLoginTracker(
    private val profileFields: List<ProfileField<*>>,
    private val useCase: SocialLoginUseCase,
    private val mode: Int,
) : Consumer<Any> {
    override fun accept(t: Any) {
        when (mode) {
            0 -> {
                // The cast only checks the type; any value other than an Account throws
                // ClassCastException before anything is reported.
                t as Account
                // Every profile field gets its own report under the same "SocialLogin" tag, and an
                // empty list reports nothing.
                profileFields.forEach { profileField ->
                    useCase.profileFieldsTaggingPlan.reportFieldsUpdated(
                        "SocialLogin",
                        listOf(profileField)
                    )
                }
            }
            else -> {
                // In any mode other than 0 the value must be a Throwable, or the cast throws.
                val throwable = t as Throwable
                profileFields.forEach { profileField ->
                    useCase.profileFieldsTaggingPlan.reportFieldsUpdateError(
                        "SocialLogin",
                        listOf(profileField),
                        throwable
                    )
                }
            }
        }
    }
}
