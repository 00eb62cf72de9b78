package security.crypto;

import static android.security.keystore.KeyProperties.PURPOSE_DECRYPT;
import static android.security.keystore.KeyProperties.PURPOSE_ENCRYPT;

import android.os.StrictMode;
import android.security.keystore.KeyGenParameterSpec.Builder;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.widget.SpinnerAdapter;
import android.widget.ThemedSpinnerAdapter;

import tv.ixlelor.easelivesdk.view.PermissionActivity;

/**
 * Helper class which is used to access parts of the Android framework that are not available
 * on older API levels. Each method in this class is guaranteed to run correctly only at certain
 * API levels. Since this class will be present on <i>all</i> API levels, callers should ensure
 * this class is used correctly. Consider annotating callers with the appropriate {@code @RequiresApi}
 * annotations.
 */
public abstract class CompatHelper {

    /**
     * Creates a {@link Builder} for the default master key alias, for encryption and decryption,
     * on API level {@code M+}.
     */
    public static Builder createKeyGenSpecBuilder() {
        // Uses the same default alias as MasterKeyBuilder. The key may both encrypt and decrypt.
        return new Builder(
                "_androidx_security_master_key_",
                PURPOSE_ENCRYPT | PURPOSE_DECRYPT);
    }

    /**
     * Applies the key size specification on API level {@code M+}.
     */
    public static Builder applyKeySize256(Builder builder) {
        // Key size is in bits, so 256 means a 32-byte key.
        return builder.setKeySize(256);
    }

    /**
     * Casts to {@link ThemedSpinnerAdapter} on API level {@code M+}. Caller should check with
     * {@link #isThemedSpinnerAdapter(SpinnerAdapter)}.
     */
    public static ThemedSpinnerAdapter castToThemedAdapter(SpinnerAdapter adapter) {
        // This cast is unchecked. A non-themed adapter throws ClassCastException here.
        return (ThemedSpinnerAdapter) adapter;
    }

    /**
     * Calls {@link StrictMode.ThreadPolicy.Builder#detectResourceMismatches} on API level {@code M+};
     */
    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        // Mismatches are reported only once a policy built from this builder is set.
        builder.detectResourceMismatches();
    }

    /**
     * Calls {@link StaticLayout.Builder#setTextDirection(TextDirectionHeuristic)}
     * on API level {@code M+}.
     */
    public static void setTextDirectionCompat(StaticLayout.Builder builder,
            TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    /**
     * Calls {@link android.app.Activity#requestPermissions(String[], int)} on API level {@code M+}.
     *
     * @param act Permission Activity.
     * @param perms Permissions.
     */
    public static void requestPermissionsCompat(
            PermissionActivity act, String[] perms) {
        // 19191 is the request code. The activity's permission result callback receives it to
        // match this request.
        act.requestPermissions(perms,19191);
    }

    /**
     * Determines whether {@code adapter} is a {@link ThemedSpinnerAdapter}.
     */
    public static boolean isThemedSpinnerAdapter(SpinnerAdapter adapter) {
        // Returns false for a null adapter.
        return adapter instanceof ThemedSpinnerAdapter;
    }
}
