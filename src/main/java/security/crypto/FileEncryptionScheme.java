package security.crypto;

import bq.g_2;
import bq.l_2;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Schemes available for encrypting files.
 */
public enum FileEncryptionScheme {
    AES256_GCM_HKDF_4KB;

    /**
     * Looks up the registered key template for AES256_GCM_HKDF_4KB.
     */
    public static g_2 getKeyTemplate() throws GeneralSecurityException {
        // Reading the registry's static state makes sure it is initialised.
        AtomicReference registryState = l_2.a;
        Map map;
        synchronized (l_2.class) {
            // A read-only view is taken while holding the l_2 class lock.
            map = Collections.unmodifiableMap(l_2.d);
        }
        g_2 keyTemplate = (g_2) map.get("AES256_GCM_HKDF_4KB");
        // A missing template is reported as an exception, never returned as null.
        if (keyTemplate == null) {
            throw new GeneralSecurityException("cannot find key template: AES256_GCM_HKDF_4KB");
        }
        return keyTemplate;
    }
}
