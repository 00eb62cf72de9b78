/*
 * Builds an IxviZoToggleField consent toggle from the inherited label, required flag and
 * description, the consent type, and an optional default value, help text and error text. The
 * label is checked before consentType, so a builder that lacks both reports the missing title.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;
import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.consent.IxviZoToggleField;
import com.obnomex.feature.form.domain.model.item.field.consent.FormConsentType;

public final class IxviZoToggleBuilder extends ConsentFieldBuilder {
    public Boolean defaultValue;
    public String errorText;
    public String helpText;

    @Override
    public final FormItem build() {
        try {
            // The label must be non-null, since length() is called on it; an empty label throws.
            if (this.label.length() != 0) {
                FormConsentType formConsentType = this.consentType;
                if (formConsentType != null) {
                    // Two false flags are fixed here, and defaultValue, helpText and errorText may
                    // all be null.
                    return new IxviZoToggleField(this.label, this.required, this.description, false, false, formConsentType, this.defaultValue, this.helpText, this.errorText);
                }
                throw new FormDslErrorException(IxviZoToggleBuilder.class.getSimpleName(), "A consentType is required to build this FormItem");
            }
            throw new FormDslErrorException(IxviZoToggleBuilder.class.getSimpleName(), "A title is required to build this FormItem");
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
