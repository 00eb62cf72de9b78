/*
 * Holds a master key's alias and, on API 23 and later, passes the given key spec to a
 * compatibility check during construction. toString reports the alias and whether the Android key
 * store currently holds an entry under it.
 */
package security.crypto;

import compat.ApiCompat;

import android.os.Build;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * A master key, known by its key store alias.
 */
public final class MasterKey {

    public final String keyAlias;

    public MasterKey(String keyAlias, Object keyGenParameterSpec) {
        this.keyAlias = keyAlias;
        // KeyGenParameterSpec only exists from API 23 on.
        if (Build.VERSION.SDK_INT >= 23) {
            ApiCompat.checkKeySpec(keyGenParameterSpec);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MasterKey{");
        sb.append("keyAlias=").append(keyAlias);
        // Stays false below API 23 or when a listed key store error is caught, so those errors do
        // not escape toString; for example, on API 21 with alias "k" the result is
        // MasterKey{keyAlias=k, isKeyStoreBacked=false}.
        boolean keyStoreBacked = false;
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                // The key store must be loaded before containsAlias can be asked; the Android key
                // store takes no stream, so null is passed.
                keyStore.load(null);
                keyStoreBacked = keyStore.containsAlias(keyAlias);
            } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException
                    | IOException e) {
                // Reported as not key store backed.
            }
        }
        sb.append(", isKeyStoreBacked=").append(keyStoreBacked);
        return sb.append("}").toString();
    }
}
