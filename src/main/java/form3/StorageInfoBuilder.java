/*
 * Builds the StorageInfo held by ProfileFieldBuilder.storageInfo from a profile store and a key.
 * store is checked before key, and either being null throws FormDslErrorException with the same
 * message. Because the message is shared, it does not tell which of the two was missing.
 */
package form3;

import com.obnomex.feature.form.data.FormDslErrorException;
import com.obnomex.feature.form.domain.model.item.field.profile.FormProfileStore;
import com.obnomex.feature.form.domain.model.item.field.profile.StorageInfo;

public final class StorageInfoBuilder {
    public String key;
    public FormProfileStore store;

    public final StorageInfo build() {
        try {
            FormProfileStore formProfileStore = this.store;
            if (formProfileStore == null) {
                throw new FormDslErrorException(StorageInfoBuilder.class.getSimpleName(), "A required parameter of the builder has not been set");
            }
            String key = this.key;
            // An empty key is accepted; only null is rejected. The last two constructor arguments
            // are passed as null.
            if (key != null) {
                return new StorageInfo(formProfileStore, key, null, null);
            }
            throw new FormDslErrorException(StorageInfoBuilder.class.getSimpleName(), "A required parameter of the builder has not been set");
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
