/*
 * Runnable that performs one of two actions on an EpgFragment, chosen by a mode fixed at
 * construction.
 */
package epg.tv;

import android.view.View;

import com.obnomex.feature.epg.presentation.tv.EpgFragment;

public final class FragmentRunnable implements Runnable {
    // selects which action run() performs
    public final int mode;
    public final EpgFragment fragment;

    public FragmentRunnable(EpgFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        EpgFragment fragment = this.fragment;
        // Mode 1 focuses the fragment's root view. Mode 0 and every other value publish false to
        // resultReceived, so those two branches behave the same.
        switch (i) {
            case 0:
                fragment.resultReceived.setValue(Boolean.FALSE);
                return;
            case 1:
                EpgFragment.Companion companion = EpgFragment.Companion;
                View view = fragment.getView();
                // getView() returns null when the fragment has no view, and then nothing is
                // focused.
                if (view != null) {
                    view.requestFocus();
                    return;
                }
                return;
            default:
                fragment.resultReceived.setValue(Boolean.FALSE);
                return;
        }
    }
}
