/*
 * Gives password input four rules, each with a localized plural message: a length rule and minimum
 * lowercase, uppercase and special-character rules, all built once when the validator is
 * constructed.
 */
package com.obnomex.feature.form.domain.validator

import javax.inject.Inject
import provider.RegisterStringProvider
import form.domain.validator.PasswordValidator
import app.validation.LengthRangeValidator
import app.validation.MinLowercaseValidator
import app.validation.MinSpecialCharValidator
import app.validation.MinUppercaseValidator

class DefaultPasswordValidator @Inject constructor(
    stringProvider: RegisterStringProvider,
) : PasswordValidator {
    /**
     * The 8 passed to the length rule and the 8 passed to its plural lookup must stay equal, or
     * the message would quote a count other than the one checked; the other three plural lookups
     * use quantity 1.
     */
    override val rules = listOf(
        LengthRangeValidator(
            stringProvider.getPluralString(app.strings.R.plurals.register_error_errorPasswordNcharacter, 8),
            8,
        ),
        MinLowercaseValidator(stringProvider.getPluralString(app.strings.R.plurals.register_error_errorPasswordNlowercase, 1)),
        MinUppercaseValidator(stringProvider.getPluralString(app.strings.R.plurals.register_error_errorPasswordNuppercase, 1)),
        MinSpecialCharValidator(stringProvider.getPluralString(app.strings.R.plurals.register_error_errorPasswordNspecial, 1))
    )
}
