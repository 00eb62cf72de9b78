package security.crypto;

import static android.security.keystore.KeyProperties.BLOCK_MODE_GCM;
import static android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE;

/**
 * Builds the default AES-256 GCM key spec when loaded and holds a lock object.
 */
public abstract class KeyDefaults {

    public static final Object LOCK;

    static {
        // GCM needs no block padding, hence ENCRYPTION_PADDING_NONE.
        CompatHelper.applyKeySize256(
                CompatHelper.createKeyGenSpecBuilder()
                        .setBlockModes(BLOCK_MODE_GCM)
                        .setEncryptionPaddings(ENCRYPTION_PADDING_NONE)).build();
        // If the spec build throws, class initialisation fails and LOCK is never assigned.
        LOCK = new Object();
    }
}
