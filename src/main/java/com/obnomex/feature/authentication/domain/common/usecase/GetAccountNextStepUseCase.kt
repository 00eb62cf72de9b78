package com.obnomex.feature.authentication.domain.common.usecase

import app.auth.step.AuthStep
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import io.reactivex.rxjava3.core.Single

/**
 * Decides which authentication step comes after the current one (complete account, e-mail
 * validation, or done).
 */
interface GetAccountNextStepUseCase {
    fun resolveNextStep(point: EmailValidationEntryPoint): Single<AuthStep>
}
