package com.obnomex.feature.authentication.data.resetpassword

import form.domain.validator.EmailValidator

import javax.inject.Inject

import com.obnomex.feature.form.data.AccountResourceProvider

/**
 * Declares no members, so ResetPasswordFormFactory must supply whatever it exposes.
 */
class DefaultResetPasswordFormFactory @Inject constructor(
    val resetPasswordResourceProvider: ResetPasswordResourceProvider,
    val emailValidator: EmailValidator,
    val accountResourceProvider: AccountResourceProvider,
) : ResetPasswordFormFactory
