/*
 * Bundles the registration collaborators as public properties and has no behaviour of its own.
 * Callers such as the registration form submitter reach into it directly: they call
 * registerRepository to create the account and saveFieldsUseCase to store profile fields.
 */
package com.obnomex.feature.authentication.domain.register.usecase

import com.obnomex.component.account.domain.exception.ThrowableMapper
import com.obnomex.component.account.domain.register.RegisterRepository
import com.obnomex.component.account.domain.register.RegisterVerificationCodeRepository
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.authentication.domain.common.analytics.ProfileFieldsTaggingPlan
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.IsEmailValidationEntryPointSupportedUseCase
import com.obnomex.feature.form.domain.usecase.SaveFieldsUseCase
import javax.inject.Inject

class RegisterUseCase @Inject constructor(
    val registerRepository: RegisterRepository,
    val verificationCodeRepository: RegisterVerificationCodeRepository,
    val isEmailValidationEntryPointSupportedUseCase: IsEmailValidationEntryPointSupportedUseCase,
    val config: Config,
    val saveFieldsUseCase: SaveFieldsUseCase,
    val profileFieldsTaggingPlan: ProfileFieldsTaggingPlan,
    val throwableMapper: ThrowableMapper,
    val accountMapper: AccountMapper
) {

    /**
     * An empty companion; it only makes RegisterUseCase.Companion exist as a receiver for
     * extension functions.
     */
    companion object
}
