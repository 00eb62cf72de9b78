/*
 * Builds a RestrictedInputField whose maximum length is fixed and whose pattern must be set. A
 * null pattern throws FormDslErrorException through rethrow.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;
import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.RestrictedInputField;

public final class RestrictedInputBuilder extends FormFieldBuilder {
    /**
     * The field is final and initialized here, so every built field gets 6.
     */
    public final int maxLength = 6;
    public String pattern;

    @Override
    public final FormItem build() {
        try {
            String pattern = this.pattern;
            if (pattern != null) {
                // The argument order differs from the other field constructors: maxLength and
                // pattern come first, and label, description and required come last, with fixed
                // false and null values in between.
                return new RestrictedInputField(this.maxLength, pattern, false, null, this.label, null, this.description, this.required);
            }
            throw new FormDslErrorException(RestrictedInputBuilder.class.getSimpleName(), "A required parameter of the builder has not been set");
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
