package changepassword

import form4.Form

/**
 * Builds the form that changes the account password.
 */
interface ChangePasswordFormFactory {
    fun create(): Form
}
