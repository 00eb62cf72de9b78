/*
 * Builds an EmailInputField from the inherited label and required flag plus the placeholder, then
 * attaches the validator. Only the validator is checked: a null one throws FormDslErrorException
 * before any field is made, while a null placeholder is passed on as is.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;
import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.EmailInputField;
import form.domain.validator.EmailValidator;

public final class EmailInputBuilder extends FormFieldBuilder {
    public String placeholder;
    public EmailValidator validator;

    @Override
    public final FormItem build() {
        try {
            EmailValidator emailValidator = this.validator;
            if (emailValidator == null) {
                throw new FormDslErrorException(EmailInputBuilder.class.getSimpleName(), "A validator is required to build this FormItem");
            }
            // The third argument here is the placeholder, not the inherited description, which
            // this builder ignores.
            EmailInputField emailInputField = new EmailInputField(this.label, this.required, this.placeholder);
            emailInputField.validator = emailValidator;
            return emailInputField;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Lets the checked FormDslErrorException through without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
