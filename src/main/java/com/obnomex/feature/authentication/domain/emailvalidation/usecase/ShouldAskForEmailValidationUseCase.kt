package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import javax.inject.Inject

/**
 * The factory passes the validation check first and the entry point check second.
 */
class ShouldAskForEmailValidationUseCase @Inject constructor(
        private val isEmailValidatedUseCase: IsEmailValidatedUseCase,
        private val isEntryPointSupportedUseCase: IsEmailValidationEntryPointSupportedUseCase,
) {
    /**
     * Asked only where the flow may start, and only while the signed-in account is not validated.
     */
    fun shouldAskForEmailValidation(entryPoint: EmailValidationEntryPoint): Boolean =
        isEntryPointSupportedUseCase(entryPoint) && !isEmailValidatedUseCase.isEmailValidated(entryPoint)
}
