package form3;

import com.obnomex.feature.form.domain.model.item.field.consent.FormConsentType;

public abstract class ConsentFieldBuilder extends FormFieldBuilder {
    /**
     * Stays null until set. IxviZoToggleBuilder rejects a null value at build.
     */
    public FormConsentType consentType;
}
