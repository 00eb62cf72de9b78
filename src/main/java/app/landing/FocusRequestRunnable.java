/*
 * Runnable that moves input focus to one stored button when it runs. The mode set at construction
 * only decides which static field is read first, and each path ends in requestFocus on the same
 * button.
 */
package app.landing;

import android.view.View;

import com.obnomex.feature.landing.presentation.tv.LandingFragment;
import com.obnomex.tornado.compose.molecule.button.TornadoButton;
import com.obnomex.tornado.dialog.SimpleDialogFragment;

import kotlin.reflect.KProperty;

public final class FocusRequestRunnable implements Runnable {
    /**
     * Mode 0 takes the LandingFragment path; any other value, negative ones included, takes the
     * SimpleDialogFragment path.
     */
    public final int mode;
    public final TornadoButton view;

    public FocusRequestRunnable(TornadoButton view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        View target = this.view;
        switch (mode) {
            case 0:
                KProperty<Object>[] delegatedProperties = LandingFragment.delegatedProperties;
                target.requestFocus();
                return;
            default:
        }
        int stable = SimpleDialogFragment.stable;
        target.requestFocus();
    }
}
