/*
 * Click listener whose type picks the action: 0 dismisses the ComposeHelpers handler, and any
 * other value navigates to the handler's locked target through a Navigator resolved for that
 * handler, doing nothing when none is found.
 */
package navigation.click;

import android.view.View;

import app.common.ThemeUtils;
import app.navigation3.Navigator;

import com.obnomex.component.layout.domain.core.model.Target;
import com.obnomex.component.navigation.presentation.NavigationRequest;

public final class TargetClickListener implements View.OnClickListener {
    public final ComposeHelpers handler;
    public final int type;

    public TargetClickListener(ComposeHelpers handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ComposeHelpers handler2 = this.handler;
        switch (type) {
            case 0:
                handler2.dismiss();
                return;
            default:
                ComposeHelpers.Companion companion = ComposeHelpers.Companion;
                Navigator navigator = (Navigator) ThemeUtils.resolve(handler2, Navigator.class);
                if (navigator != null) {
                    // Reads the handler's first delegated property through its provider; the value
                    // has to be a Target.Lock.LiveLock or the cast throws.
                    Target.Lock.LiveLock liveLock = (Target.Lock.LiveLock) handler2.provider.get(handler2, ComposeHelpers.$$delegatedProperties[0]);
                    Target value = liveLock.target;
                    // The request carries the lock's target, with every other argument fixed.
                    navigator.navigate(new NavigationRequest.TargetRequest(value, null, false, false, false, 30, null));
                    return;
                }
                return;
        }
    }
}
