/*
 * Builds a DateOfBirthProfileField from the inherited label and required flag plus a validator,
 * and throws FormDslErrorException when the validator is null. The check runs before construction,
 * so no field is created without a validator. Any throwable raised during construction passes
 * through rethrow unchanged.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;
import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.profile.DateOfBirthProfileField;
import form.domain.validator.DateOfBirthValidator;

public final class DateOfBirthBuilder extends ProfileFieldBuilder {
    public DateOfBirthValidator validator;

    @Override
    public final FormItem build() {
        try {
            DateOfBirthValidator dateOfBirthValidator = this.validator;
            if (dateOfBirthValidator == null) {
                throw new FormDslErrorException(DateOfBirthBuilder.class.getSimpleName(), "A validator is required to build this FormItem");
            }
            // The third constructor argument is null, and the inherited description is not passed
            // on.
            DateOfBirthProfileField dateOfBirthProfileField = new DateOfBirthProfileField(this.label, this.required, null);
            dateOfBirthProfileField.validator = dateOfBirthValidator;
            return dateOfBirthProfileField;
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
