package drawable.icon;

import android.os.Bundle;

import androidx.fragment.app.r_2;

import com.obnomex.tornado.dialog.SimpleDialogFragment;

/**
 * The click handlers get the dialog and its "ARGS_EXTRAS" bundle, and that bundle may be null.
 */
public interface SimpleDialogCallbacks {
    void onDismissed(SimpleDialogFragment simpleDialogFragment, Bundle bundle);

    void onNegativeClick(r_2 dialogFragment, Bundle bundle);

    void onNeutralClick(r_2 dialogFragment, Bundle bundle);

    void onPositiveClick(r_2 dialogFragment, Bundle bundle);
}
