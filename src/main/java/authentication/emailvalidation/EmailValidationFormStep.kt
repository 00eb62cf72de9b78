/*
 * Configures an email entry in a form through one callback class whose type field picks its role.
 * Type 0 gets the step builder and adds a text field, passing a new type 1 instance as that
 * field's setup, followed by a help button. Any other type gets the text field builder and sets
 * its labels, limits, hint, texts and storage from the factory and the given email.
 */
package authentication.emailvalidation

import app.form.account.EmailValidation
import com.obnomex.feature.authentication.R
import com.obnomex.feature.authentication.data.emailvalidationhelp.DefaultEmailValidationHelpFormFactory
import com.obnomex.feature.authentication.data.emailvalidationhelp.EmailValidationHelpResourcesProviderImpl
import com.obnomex.plugin.gigya.common.FormGigyaStorageInfo
import form3.FormStepBuilder
import form3.TextInputProfileBuilder

class EmailValidationFormStep(
    private val defaultEmailValidationHelpFormFactory: DefaultEmailValidationHelpFormFactory,
    private val email: String?,
    private val type: Int
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        when (type) {
            0 -> {
                // A type 0 instance handed anything other than a FormStepBuilder fails here with a
                // ClassCastException.
                val create = obj as FormStepBuilder
                create.addTextField(EmailValidationFormStep(defaultEmailValidationHelpFormFactory, email, 1))
                create.addItem(EmailValidationHelpButton(defaultEmailValidationHelpFormFactory))
            }
            else -> {
                val textField = obj as TextInputProfileBuilder
                val emailValidationHelpResourcesProviderImpl =
                    defaultEmailValidationHelpFormFactory.resourcesProvider as EmailValidationHelpResourcesProviderImpl
                textField.label = emailValidationHelpResourcesProviderImpl.context.getString(R.string.emailvalidation_label_emailaddress)
                textField.label2 = email
                textField.required = true
                textField.maxLength = 33
                textField.hint = EmailValidation.pattern
                textField.description = emailValidationHelpResourcesProviderImpl.context.getString(2132017864)
                textField.storageInfo = (defaultEmailValidationHelpFormFactory.storageInfo as FormGigyaStorageInfo).emailInfo
                textField.errorMessage = emailValidationHelpResourcesProviderImpl.context.getString(R.string.forms_error_validation_mandatory_email)
            }
        }
        return Unit
    }
}
