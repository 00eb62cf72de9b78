/*
 * Disposal result for a Compose DisposableEffect; it clears the view's keep-screen-on flag when
 * the effect leaves composition or restarts.
 */
package ui.tvcontrols;

import androidx.compose.runtime.DisposableEffectResult;

import android.view.View;

public final class KeepScreenOnReset implements DisposableEffectResult {
    public final View view;

    public KeepScreenOnReset(View view) {
        this.view = view;
    }

    @Override
    public final void dispose() {
        this.view.setKeepScreenOn(false);
    }
}
