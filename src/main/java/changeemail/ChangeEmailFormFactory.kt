package changeemail

import form4.Form

/**
 * Builds the form that changes the account e-mail address.
 */
interface ChangeEmailFormFactory {
    /**
     * The form for the account's current address; with none, the form that adds one.
     */
    fun create(email: String?): Form
}
