/*
 * Callbacks and data for a deep link: its label, its Uri, and open and dismiss actions.
 */
package app.uri;

import android.net.Uri;

public interface DeepLinkListener {
    void onDismiss();

    void onOpen();

    String getLabel();

    Uri getUri();
}
