/*
 * Tells whether the e-mail validation flow may start at an entry point by checking that the
 * repository's list of entry points contains it; any entry point not in that list yields false.
 */
package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import emailvalidation.EmailValidationEntryPointRepository
import javax.inject.Inject

class IsEmailValidationEntryPointSupportedUseCase @Inject constructor (private val repository: EmailValidationEntryPointRepository) {
    /** True when the e-mail validation flow may start at [entryPoint]. */
    operator fun invoke(entryPoint: EmailValidationEntryPoint): Boolean =
        repository.getEmailValidationEntryPoints().contains(entryPoint)
}
