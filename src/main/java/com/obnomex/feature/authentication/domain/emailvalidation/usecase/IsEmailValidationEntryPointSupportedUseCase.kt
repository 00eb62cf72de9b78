package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import emailvalidation.EmailValidationEntryPointRepository
import javax.inject.Inject

/**
 * Its only dependency is the entry point repository, which the factory supplies.
 */
class IsEmailValidationEntryPointSupportedUseCase @Inject constructor (private val repository: EmailValidationEntryPointRepository)
