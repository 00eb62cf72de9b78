package security.crypto;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

/**
 * Settings of an encrypted file: the file, its encryption scheme, the keyset prefix and the
 * application context.
 */
public final class EncryptedFileConfig {

    /**
     * Package-wide lock object. Nothing in this class uses it itself.
     */
    public static final Object LOCK = new Object();

    public final File file;

    public final FileEncryptionScheme keyScheme;

    public final String keysetPrefix;

    public final Context appContext;

    @SuppressLint("StreamFiles")
    public EncryptedFileConfig(Context context, File file,
            MasterKey masterKey, FileEncryptionScheme keyScheme) {

        this.file = file;
        this.keyScheme = keyScheme;
        // Only the application context is kept, so the config never holds an activity or other
        // short-lived context.
        this.appContext = context.getApplicationContext();
        // The keyset prefix is the master key's alias.
        this.keysetPrefix = masterKey.keyAlias;
    }

    /**
     * @deprecated use the constructor that takes a {@link MasterKey}.
     */
    @Deprecated
    public EncryptedFileConfig(File file, Context context, String keyAlias,
            FileEncryptionScheme keyScheme) {

        this.file = file;
        this.keyScheme = keyScheme;
        this.appContext = context.getApplicationContext();
        this.keysetPrefix = keyAlias;
    }
}
