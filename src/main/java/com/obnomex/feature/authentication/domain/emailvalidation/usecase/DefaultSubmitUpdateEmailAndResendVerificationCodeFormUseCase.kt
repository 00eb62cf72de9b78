package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import form.domain.usecase.SubmitUpdateEmailAndResendVerificationCodeFormUseCase
import exception.ThrowableMapper
import javax.inject.Inject
import tagging.EmailValidationTaggingPlan
import com.obnomex.utils.user.store.UserSupplier

/**
 * The factory passes these four dependencies in this exact order, so changing their order also
 * means changing the factory.
 */
class DefaultSubmitUpdateEmailAndResendVerificationCodeFormUseCase @Inject constructor(
    private val userSupplier: UserSupplier,
    private val saveFieldsUseCase: SaveFieldsUseCase,
    private val throwableMapper: ThrowableMapper,
    private val taggingPlan: EmailValidationTaggingPlan
) : SubmitUpdateEmailAndResendVerificationCodeFormUseCase
