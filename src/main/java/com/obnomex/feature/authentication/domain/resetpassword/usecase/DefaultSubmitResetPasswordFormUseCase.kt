package com.obnomex.feature.authentication.domain.resetpassword.usecase

import analytics.account.AccountTracker
import form.domain.usecase.SubmitResetPasswordFormUseCase
import javax.inject.Inject

/**
 * Declares no members of its own and only holds the reset use case and tagging plan.
 */
class DefaultSubmitResetPasswordFormUseCase @Inject constructor(
    val resetPasswordUseCase: ResetPasswordUseCase,
    val taggingPlan: AccountTracker
) : SubmitResetPasswordFormUseCase
