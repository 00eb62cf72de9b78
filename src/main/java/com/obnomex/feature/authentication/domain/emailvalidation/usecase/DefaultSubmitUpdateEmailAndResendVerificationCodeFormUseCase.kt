package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import form.domain.usecase.SubmitUpdateEmailAndResendVerificationCodeFormUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapper
import fields.textInputProfileFields
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import javax.inject.Inject
import app.account.emailvalidation.EmailValidationView
import com.obnomex.utils.user.store.UserSupplier

/**
 * The factory passes these four dependencies in this exact order, so changing their order also
 * means changing the factory.
 */
class DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase @Inject constructor(
    val userSupplier: UserSupplier,
    val saveFieldsUseCase: SaveFieldsUseCase,
    private val throwableMapper: ThrowableMapper,
    val taggingPlan: EmailValidationView
) : SubmitUpdateEmailAndResendVerificationCodeFormUseCase {

    /**
     * Saves the fields only when the form's profile text field holds another address than the
     * signed-in user's; with no user or no address, nothing is saved and the form gets an error.
     */
    override fun submitEmailVerificationCodeForm(values: List<*>): Maybe<FormSubmitState> {
        val currentEmail = userSupplier.getUser()?.email ?: return Maybe.just(FormSubmitState.Error(null))
        val field = values.textInputProfileFields().firstOrNull()
        val save = if (field == null || field.value == currentEmail) {
            Completable.complete()
        } else {
            saveFieldsUseCase.saveFields("", values)
        }
        return save.toSingleDefault<FormSubmitState>(FormSubmitState.Success())
            .onErrorReturn { throwableMapper.mapToFormError(it, values) }
            .toMaybe()
    }
}
