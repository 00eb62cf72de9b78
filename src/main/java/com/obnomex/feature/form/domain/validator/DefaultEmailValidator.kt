/*
 * Gives email input a one-rule list: the library email rule, with its invalid-email message read
 * once, at construction, from the string provider's context.
 */
package com.obnomex.feature.form.domain.validator

import javax.inject.Inject
import provider.RegisterStringProvider
import form.domain.validator.EmailValidator
import app.validation.EmailValidator as EmailValidation

class DefaultEmailValidator @Inject constructor(
    stringProvider: RegisterStringProvider,
) : EmailValidator {
    override val rules = listOf(
        EmailValidation(stringProvider.context.getString(app.strings.R.string.register_error_invalidEmail))
    )
}
