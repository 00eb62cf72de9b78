package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import javax.inject.Inject

/**
 * The factory passes the validation check first and the entry point check second.
 */
class ShouldAskForEmailValidationUseCase @Inject constructor(
        private val isEmailValidatedUseCase: IsEmailValidatedUseCase,
        private val isEntryPointSupportedUseCase: IsEmailValidationEntryPointSupportedUseCase,
)
