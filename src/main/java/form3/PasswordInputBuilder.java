package form3;

import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.PasswordInputField;
import form.domain.validator.TermsLink;

public final class PasswordInputBuilder extends FormFieldBuilder {
    public TermsLink validator;

    @Override
    public final FormItem build() {
        PasswordInputField passwordInputField = new PasswordInputField(this.label, this.required, this.description, null);
        // The validator may be null. Nothing is checked, so build never throws for unset fields.
        TermsLink passwordValidator = this.validator;
        passwordInputField.validator = passwordValidator;
        return passwordInputField;
    }
}
