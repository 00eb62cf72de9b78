/*
 * Builds a TextInputProfileField from the inherited label, required flag, description and storage
 * info, plus a second label, an error message, a maximum length and a hint. Only storageInfo is
 * checked, and a null one throws FormDslErrorException through rethrow.
 * FormStepBuilder.addTextField builds its items with this class.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;
import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.profile.StorageInfo;
import com.obnomex.feature.form.domain.model.item.field.profile.TextInputProfileField;

public final class TextInputProfileBuilder extends ProfileFieldBuilder {
    /**
     * The default of -1 stays in place when no limit is set and is passed to the field unchanged.
     */
    public int maxLength = -1;
    public String errorMessage;
    public String label2;
    public String hint;

    @Override
    public final FormItem build() {
        try {
            StorageInfo storageInfo = this.storageInfo;
            if (storageInfo != null) {
                return new TextInputProfileField(this.label, this.required, this.description, storageInfo, this.label2, this.errorMessage, this.maxLength, this.hint);
            }
            throw new FormDslErrorException(TextInputProfileBuilder.class.getSimpleName(), "A required parameter of the builder has not been set");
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
