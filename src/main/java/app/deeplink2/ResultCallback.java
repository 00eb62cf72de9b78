/*
 * Callback contract: onClose takes no data, onResult receives a Bundle.
 */
package app.deeplink2;

import android.os.Bundle;

public interface ResultCallback {
    void onClose();

    void onResult(Bundle result);
}
