package security.crypto;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;

/**
 * Holds the key alias, key spec and key size for a {@link MasterKey}.
 */
public final class MasterKeyBuilder {

    public final String keyAlias;
    public KeyGenParameterSpec keySpec;

    public int keySize;

    public MasterKeyBuilder(Context context) {
        // Without an alias, this uses the default alias, the same one CompatHelper builds its key
        // spec for.
        this(context, "_androidx_security_master_key_");
    }

    public MasterKeyBuilder(Context context, String keyAlias) {
        // The application context is fetched but not kept.
        context.getApplicationContext();
        this.keyAlias = keyAlias;
    }
}
