/*
 * Accepts a non-empty string matching the pattern below. The pattern limits the local part to 1–64
 * characters and the domain to 1–255. The domain must be either a bracketed IPv4 address with
 * octets 0–255 or labels with at least one dotted suffix of 2–63 characters.
 */
package app.validation

import form.domain.validator.ValidationError

class EmailValidator(
    private val label: String
) : ValidationError {
    override fun getLabel(): String = label

    override fun isValid(value: Any?): Boolean {
        val input = value as String
        // The Regex is compiled again on every call.
        return input.isNotEmpty() && Regex(EMAIL_REGEX).matches(input)
    }

    companion object {
        private const val EMAIL_REGEX = "^(?=(.{1,64}@.{1,255}))([!#$%&'*+\\-/=?^_`{|}~a-zA-Z0-9}]{1,64}(\\.[!#$%&'*+\\-/=?^_`{|}~a-zA-Z0-9]{0,}){0,})@((\\[(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)(\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)){3}\\])|([a-zA-Z0-9-]{1,63}(\\.[a-zA-Z0-9-]{2,63}){1,}))$"
    }
}
