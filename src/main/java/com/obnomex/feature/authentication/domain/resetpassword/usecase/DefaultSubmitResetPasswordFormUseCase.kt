package com.obnomex.feature.authentication.domain.resetpassword.usecase

import analytics.account.AccountTracker
import form.domain.usecase.SubmitResetPasswordFormUseCase
import com.obnomex.feature.form.domain.model.item.field.EmailInputField
import com.obnomex.feature.form.domain.model.item.field.ValueField
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject

/**
 * Holds the reset use case and tagging plan.
 */
class DefaultSubmitResetPasswordFormUseCase @Inject constructor(
    val resetPasswordUseCase: ResetPasswordUseCase,
    val taggingPlan: AccountTracker
) : SubmitResetPasswordFormUseCase {

    /**
     * An empty address fails before anything is sent; a failed send becomes the form error the
     * mapper makes of it against this field.
     */
    override fun submitResetPasswordForm(value: ValueField<*>): Maybe<*> {
        val email = (value as EmailInputField).value
        if (email.isNullOrEmpty()) {
            return Maybe.error<FormSubmitState>(IllegalArgumentException("email cannot be empty (email: $email)"))
        }
        return resetPasswordUseCase.resetPasswordRepository.resetPassword(email)
            .doOnComplete { taggingPlan.trackPasswordReset() }
            .toSingleDefault<FormSubmitState>(FormSubmitState.Success())
            .onErrorReturn { resetPasswordUseCase.throwableMapper.mapToFormError(it, listOf(value)) }
            .toMaybe()
    }
}
