package ui.tvcontrols;

import runtime.Resettable;

import android.view.View;

public final class KeepScreenOnReset implements Resettable {
    public final View view;

    public KeepScreenOnReset(View view) {
        this.view = view;
    }

    @Override
    public final void reset() {
        // Clears the view's keep-screen-on flag, so the display may sleep again after this reset.
        this.view.setKeepScreenOn(false);
    }
}
