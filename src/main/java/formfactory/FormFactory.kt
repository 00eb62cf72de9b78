package formfactory

import form.FormBuilder
import form4.Form

/**
 * Builds the account forms: buildForm gives the default form, buildAccountForm the account
 * completion form.
 */
interface FormFactory : FormBuilder {
    fun buildAccountForm(): Form
}
