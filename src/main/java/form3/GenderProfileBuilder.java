/*
 * Builds a GenderProfileField from the inherited label, required flag, description and storage
 * info, plus the gender list and the selected gender. The checks run in order: storageInfo, then
 * genders, then selectedGender. The first null value throws FormDslErrorException with the same
 * generic message, so the message does not say which one was missing. The class is not final and
 * names itself through getClass(), so a subclass's name appears in the error.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;
import com.obnomex.feature.form.domain.model.FormItem;
import com.obnomex.feature.form.domain.model.item.field.profile.GenderProfileField;
import com.obnomex.feature.form.domain.model.item.field.profile.StorageInfo;

import java.util.ArrayList;

public class GenderProfileBuilder extends ProfileFieldBuilder {
    public ArrayList genders;
    public String selectedGender;

    @Override
    public final FormItem build() {
        try {
            StorageInfo storageInfo = this.storageInfo;
            if (storageInfo == null) {
                throw new FormDslErrorException(getClass().getSimpleName(), "A required parameter of the builder has not been set");
            }
            ArrayList genders = this.genders;
            if (genders == null) {
                throw new FormDslErrorException(getClass().getSimpleName(), "A required parameter of the builder has not been set");
            }
            String selected = this.selectedGender;
            // An empty genders list is accepted; only null is rejected.
            if (selected != null) {
                // The fifth constructor argument is passed as null.
                return new GenderProfileField(this.label, this.required, this.description, storageInfo, null, genders, selected);
            }
            throw new FormDslErrorException(getClass().getSimpleName(), "A required parameter of the builder has not been set");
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
