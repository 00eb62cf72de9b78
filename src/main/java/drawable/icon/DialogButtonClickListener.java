/*
 * Routes a dialog button press to the callbacks object held by a SimpleDialogFragment. Each
 * instance is bound at construction to one fragment and one lambdaId, and that id alone picks the
 * callback: 0 calls onPositiveClick, 1 calls onNegativeClick, and any other value calls
 * onNeutralClick. Each call passes the fragment and the bundle stored under "ARGS_EXTRAS" in the
 * fragment's arguments.
 */
package drawable.icon;

import android.content.DialogInterface;
import android.os.Bundle;

import com.obnomex.tornado.dialog.SimpleDialogFragment;

public final /* synthetic */ class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ SimpleDialogFragment fragment;

    public /* synthetic */ DialogButtonClickListener(SimpleDialogFragment simpleDialogFragment, int lambdaId) {
        this.lambdaId = lambdaId;
        this.fragment = simpleDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int i2 = this.lambdaId;
        SimpleDialogFragment this$0 = this.fragment;
        switch (i2) {
            case 0:
                // static read that forces class initialization
                int i3 = SimpleDialogFragment.$stable;
                Bundle arguments = this$0.getArguments();
                // Without arguments the press is dropped silently, and no callback runs even when
                // callbacks is set.
                if (arguments != null) {
                    SimpleDialogCallbacks simpleDialogCallbacks = this$0.callbacks;
                    if (simpleDialogCallbacks != null) {
                        // getBundle yields null when the arguments have no "ARGS_EXTRAS" entry, so
                        // receivers must accept a null extras bundle.
                        simpleDialogCallbacks.onPositiveClick(this$0, arguments.getBundle("ARGS_EXTRAS"));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                int i4 = SimpleDialogFragment.$stable;
                Bundle arguments2 = this$0.getArguments();
                if (arguments2 != null) {
                    SimpleDialogCallbacks simpleDialogCallbacks2 = this$0.callbacks;
                    if (simpleDialogCallbacks2 != null) {
                        simpleDialogCallbacks2.onNegativeClick(this$0, arguments2.getBundle("ARGS_EXTRAS"));
                        return;
                    }
                    return;
                }
                return;
            default:
                int i5 = SimpleDialogFragment.$stable;
                Bundle arguments3 = this$0.getArguments();
                if (arguments3 != null) {
                    SimpleDialogCallbacks simpleDialogCallbacks3 = this$0.callbacks;
                    if (simpleDialogCallbacks3 != null) {
                        simpleDialogCallbacks3.onNeutralClick(this$0, arguments3.getBundle("ARGS_EXTRAS"));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
