package com.obnomex.feature.authentication.domain.emailvalidation.usecase

import app.auth.gigya.GigyaAccountService
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.account.domain.exception.UserNotLoggedException
import com.obnomex.plugin.gigya.account.AccountImpl
import com.obnomex.plugin.gigya.emailvalidation.GigyaEmailValidationRepository
import emailvalidation.EmailValidationRepository
import javax.inject.Inject
import app.account.emailvalidation.EmailValidationView
/**
 * Answers whether the logged-in account is verified, and reports that answer to the tagging plan.
 */
class IsEmailValidatedUseCase @Inject constructor(
    private val repository: EmailValidationRepository,
    private val taggingPlan: EmailValidationView
) {

    /**
     * Is email validated for the current logged account, the result being reported to the tagging plan
     * @param entryPoint entry point reported to the tagging plan
     * @throws UserNotLoggedException if no account is logged in
     */
    fun isEmailValidated(entryPoint: EmailValidationEntryPoint): Boolean =
        (((repository as GigyaEmailValidationRepository).accountSupplier as GigyaAccountService)
            .currentAccount ?: throw UserNotLoggedException)
            .let { (it as AccountImpl).isValidated }
            .also {
                // Runs for both true and false results. It is never reached when no account is
                // logged in, because the exception is thrown first.
                taggingPlan.navigateToEmailValidation(entryPoint, it)
            }
}
