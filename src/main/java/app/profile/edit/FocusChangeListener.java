/*
 * Focus listener whose behaviour depends on mode. In mode 0 it calls KeyboardUtils.hideKeyboard
 * when the view gains focus and does nothing when focus is lost. Any other mode passes the view
 * and its focus state on to an outside handler.
 */
package app.profile.edit;

import android.view.View;

import com.obnomex.feature.profile.presentation.edit.EditProfileFragment;

import app.ui.util.KeyboardUtils;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int mode;

    public FocusChangeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0:
                int i = EditProfileFragment.CLASS_INIT;
                if (hasFocus) {
                    KeyboardUtils.hideKeyboard(view);
                    return;
                }
                return;
            default:
                io.didomi.sdk.notice.ctv.a_2.R(view, hasFocus);
                return;
        }
    }
}
