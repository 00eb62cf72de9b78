/*
 * Pairs the reset-password repository with the throwable mapper; the reset form submitter calls
 * both through these public properties.
 */
package com.obnomex.feature.authentication.domain.resetpassword.usecase

import com.obnomex.component.account.domain.exception.ThrowableMapper
import com.obnomex.component.account.domain.resetpassword.ResetPasswordRepository
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    val resetPasswordRepository: ResetPasswordRepository,
    val throwableMapper: ThrowableMapper
)
