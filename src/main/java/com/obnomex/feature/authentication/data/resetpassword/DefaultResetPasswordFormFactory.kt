package com.obnomex.feature.authentication.data.resetpassword

import com.obnomex.feature.form.domain.validator.EmailValidator

import javax.inject.Inject

import com.obnomex.feature.form.data.AccountResourceProvider

/**
 * Declares no members, so ResetPasswordFormFactory must supply whatever it exposes.
 */
class DefaultResetPasswordFormFactory @Inject constructor(
    private val resetPasswordResourceProvider: ResetPasswordResourceProvider,
    private val emailValidator: EmailValidator,
    private val accountResourceProvider: AccountResourceProvider,
) : ResetPasswordFormFactory
