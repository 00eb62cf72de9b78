/*
 * Only holds the entry point repository it is given; it has no methods.
 */
package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import emailvalidation.EmailValidationEntryPointRepository
import javax.inject.Inject

class IsEmailValidationFeatureEnabledUseCase @Inject constructor(val repository: EmailValidationEntryPointRepository)
