package changeemail

import form4.Form

/**
 * Builds the form that checks the code sent to the new e-mail address.
 */
interface ChangeEmailVerificationFormFactory {
    fun create(email: String, errorMessage: String?): Form
}
