package com.obnomex.feature.accountmanagement.domain.usecase

import form2.SubmitEmailVerificationCodeErrorHandler
import analytics.account.AccountTracker
import com.obnomex.component.account.domain.changeemail.EmailVerificationRepository
import com.obnomex.component.account.domain.exception.ThrowableMapper
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import form.domain.usecase.SubmitEmailVerificationCodeFormUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapperImpl
import com.obnomex.component.account.domain.exception.VerifyEmailInvalidCodeException
import com.obnomex.feature.form.domain.model.item.field.ValueField
import fields.restrictedInputFields
import form.domain.usecase.FormSubmitState
import io.reactivex.rxjava3.core.Maybe
import java.util.IdentityHashMap
import javax.inject.Inject

/**
 * Both handlers are built once per instance, during construction, and each is given this use case.
 */
class DefaultSubmitEmailVerificationCodeFormUseCase @Inject constructor(
    private val emailVerificationRepository: EmailVerificationRepository,
    private val saveFieldsUseCase: SaveFieldsUseCase,
    private val throwableMapper: ThrowableMapper,
    @JvmField val taggingPlan: AccountTracker,
) : SubmitEmailVerificationCodeFormUseCase {

    // The second argument selects which handler variant is built
    private val submitHandler = SubmitEmailVerificationCodeErrorHandler(this, 0)
    /**
     * Built after submitHandler, so this property is still unset while submitHandler is being
     * created.
     */
    private val resendHandler = SubmitEmailVerificationCodeErrorHandler(this, 1)

    /**
     * The code of the first restricted field is checked, then the fields are saved for the screen.
     * No code gives an error without asking; a failed check becomes an error on the code's field
     * (its own text for an invalid code), a failed save the form error the mapper makes of it.
     */
    override fun submit(screen: String, values: List<*>): Maybe<FormSubmitState> {
        val input = values.restrictedInputFields().firstOrNull()
        val code = input?.value
        if (input == null || code.isNullOrEmpty()) {
            return Maybe.just(FormSubmitState.Error(null))
        }
        val check = emailVerificationRepository.verifyCode(code)
            .doOnEvent { submitHandler.invoke(it) }
        val save = saveFieldsUseCase.saveFields(screen, values)
            .doOnEvent { resendHandler.invoke(it) }
            .toSingleDefault<FormSubmitState>(FormSubmitState.Success())
            .onErrorReturn { throwableMapper.mapToFormError(it, values) }
        return check.andThen(save)
            .onErrorReturn { error ->
                val context = (throwableMapper as ThrowableMapperImpl).context
                val message = if (error is VerifyEmailInvalidCodeException) {
                    context.getString(2132017344)
                } else {
                    context.getString(2132017873)
                }
                FormSubmitState.FieldsError(IdentityHashMap<ValueField<*>, String>().apply { put(input, message) })
            }
            .toMaybe()
    }
}
