package com.obnomex.feature.accountmanagement.domain.usecase

import form2.SubmitEmailVerificationCodeErrorHandler
import analytics.account.AccountTracker
import com.obnomex.component.account.domain.changeemail.EmailVerificationRepository
import com.obnomex.component.account.domain.exception.ThrowableMapper
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import form.domain.usecase.SubmitEmailVerificationCodeFormUseCase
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
}
