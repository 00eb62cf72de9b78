/*
 * Extends the field builder base with a StorageInfo for profile fields.
 */
package form3;

import com.obnomex.feature.form.domain.model.item.field.profile.StorageInfo;

public abstract class ProfileFieldBuilder extends FormFieldBuilder {
    public StorageInfo storageInfo;
}
