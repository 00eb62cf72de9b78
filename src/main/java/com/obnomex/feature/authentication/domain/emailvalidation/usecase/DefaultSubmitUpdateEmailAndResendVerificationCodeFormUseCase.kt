package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import form.domain.usecase.SubmitUpdateEmailAndResendVerificationCodeFormUseCase
import com.obnomex.component.account.domain.exception.ThrowableMapper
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
) : SubmitUpdateEmailAndResendVerificationCodeFormUseCase
