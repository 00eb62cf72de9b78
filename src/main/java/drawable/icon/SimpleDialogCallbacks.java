/*
 * Receives the outcome of a SimpleDialogFragment: DialogButtonClickListener calls the three click
 * methods with the fragment and its extras bundle, which may be null.
 */
package drawable.icon;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.obnomex.tornado.dialog.SimpleDialogFragment;

public interface SimpleDialogCallbacks {
    void onDismissed(SimpleDialogFragment simpleDialogFragment, Bundle bundle);

    void onNegativeClick(DialogFragment dialogFragment, Bundle bundle);

    void onNeutralClick(DialogFragment dialogFragment, Bundle bundle);

    void onPositiveClick(DialogFragment dialogFragment, Bundle bundle);
}
