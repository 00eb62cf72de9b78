/*
 * Builds a PasswordInputField from the inherited label, required flag and description, then
 * attaches the validator. Nothing is checked, so a null validator is assigned as is.
 */
package form3;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField;
import form.domain.validator.PasswordValidator;

public final class PasswordInputBuilder extends FormFieldBuilder {
    public PasswordValidator validator;

    @Override
    public final FormItem build() {
        PasswordInputField passwordInputField = new PasswordInputField(this.label, this.required, this.description, null);
        passwordInputField.validator = this.validator;
        return passwordInputField;
    }
}
